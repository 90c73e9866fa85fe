/*
 * Binds dialog_add_new_devices, a ConstraintLayout with two images, a check box and a text view,
 * to final fields. bind checks the four ids in order and throws naming the first one not found;
 * otherwise it casts the root and returns the holder. inflate builds the layout, attaches it on
 * request and then runs bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DialogAddNewDevicesBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final ImageView firstImage;

  /**
   * Typed as CheckBox; a view of another class under addNewDevicesCheckBox makes bind throw
   * ClassCastException.
   */
  public final CheckBox checkBox;

  public final ImageView secondImage;

  public final TextView text;

  private DialogAddNewDevicesBinding(ConstraintLayout rootLayout,
      ImageView firstImage, CheckBox checkBox, ImageView secondImage, TextView text) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.checkBox = checkBox;
    this.secondImage = secondImage;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each search first stores its id, so the throw after the block reports exactly the view that
   * came back null.
   */
  public static DialogAddNewDevicesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addNewDevicesFirstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.addNewDevicesCheckBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.addNewDevicesSecondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.addNewDevicesText;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The ConstraintLayout cast of rootView comes only after all four lookups succeed.
      return new DialogAddNewDevicesBinding((ConstraintLayout) rootView,
          firstImage, checkBox, secondImage, text);
    }
    // Example: if addNewDevicesFirstImage is missing, the remaining three ids are never searched
    // and the message names addNewDevicesFirstImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogAddNewDevicesBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  public static DialogAddNewDevicesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attaching happens next through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_new_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
