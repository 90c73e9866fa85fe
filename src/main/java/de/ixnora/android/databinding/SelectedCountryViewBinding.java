/*
 * Binds selected_country_view: a RelativeLayout root with a flag image, a code text, a name text
 * and an arrow image. The inflate overloads feed the created tree to bind. bind resolves the four
 * children in order and either builds the binding or throws, naming the first ID it could not
 * find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SelectedCountryViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView arrowImage;

  public final ImageView flagImage;

  public final TextView codeText;

  public final TextView nameText;

  /**
   * The binding holds two ImageViews and two TextViews. Because the arguments are passed by
   * position, two of the same type could be swapped without a compile error.
   */
  private SelectedCountryViewBinding(RelativeLayout rootView,
      ImageView arrowImage, ImageView flagImage, TextView codeText,
      TextView nameText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.flagImage = flagImage;
    this.codeText = codeText;
    this.nameText = nameText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SelectedCountryViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view itself when attachToParent is true. In that case
   * parent must not be null.
   */
  public static SelectedCountryViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_country_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectedCountryViewBinding bind(View rootView) {
    // Lookups run in the order flag_image, code_text, name_text, arrow_image. For example, with
    // name_text missing, the break happens before arrow_image is searched, and name_text is
    // reported.
    int id;
    missingId: {
      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the inflated root is a RelativeLayout.
      return new SelectedCountryViewBinding((RelativeLayout) rootView, arrowImage, flagImage,
          codeText, nameText);
    }
    // Uses the resource name rather than the numeric ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
