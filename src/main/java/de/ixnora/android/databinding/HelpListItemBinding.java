/*
 * Gives typed access to the header, entry text and image of the help_list_item layout, whose root
 * must be a LinearLayout. inflate builds the item and passes its root to bind. bind checks three
 * ids and throws for the first one that is absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView entry;

  public final TextView header;

  public final ImageView image;

  private HelpListItemBinding(LinearLayout rootView, TextView entry,
      TextView header, ImageView image) {
    this.rootView = rootView;
    this.entry = entry;
    this.header = header;
    this.image = image;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HelpListItemBinding inflate(LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  public static HelpListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root params from parent without adding it
    // yet.
    View root = inflater.inflate(R.layout.help_list_item, parent, false);
    // True requires a non-null parent, or else addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HelpListItemBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.entry;
      TextView entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
      return new HelpListItemBinding((LinearLayout) rootView, entry, header, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
