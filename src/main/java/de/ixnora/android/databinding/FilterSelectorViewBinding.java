/*
 * Binds filter_selector_view, a LinearLayout whose root also serves as the content layout, plus an
 * icon and a label found by id. inflate builds and optionally attaches the tree before bind fills
 * the holder.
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

public final class FilterSelectorViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final ImageView iconImage;

  public final TextView labelText;

  private FilterSelectorViewBinding(LinearLayout rootView,
      LinearLayout contentLayout, ImageView iconImage,
      TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterSelectorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilterSelectorViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_selector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterSelectorViewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // contentLayout is the root itself rather than a child lookup, so it has no id check and
      // cannot be reported missing; a root that is not a LinearLayout fails here with
      // ClassCastException before any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Only iconImage and labelText can trigger the missing-view error.
      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object, so getRoot() and contentLayout refer to
      // one view.
      return new FilterSelectorViewBinding((LinearLayout) rootView, contentLayout, iconImage,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
