/*
 * Binds selected_country_and_code_view: a RelativeLayout root with flag and arrow images, a phone
 * code TextView, and a TextInputLayout with its TextInputEditText. The inflate overloads create
 * the tree and hand it to bind. bind looks up all five views and fails with a NullPointerException
 * naming the first missing ID. The order of the lookups differs from the order of the
 * constructor's parameters.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

public final class SelectedCountryAndCodeViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView arrowImage;

  public final TextView codeText;

  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneInputLayout;

  public final ImageView flagImage;

  /**
   * Parameters are taken in a different order from the lookups in bind. arrowImage and flagImage
   * share a type, so swapping them in a call would still compile but would bind the wrong views.
   */
  private SelectedCountryAndCodeViewBinding(RelativeLayout rootView,
      ImageView arrowImage, TextView codeText,
      TextInputEditText phoneInput, TextInputLayout phoneInputLayout,
      ImageView flagImage) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.codeText = codeText;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.flagImage = flagImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SelectedCountryAndCodeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The view is added manually when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static SelectedCountryAndCodeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_country_and_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectedCountryAndCodeViewBinding bind(View rootView) {
    // Lookups run in the order flag, arrow, code, input layout, input. If only phone_input is
    // missing, the first four succeed, then the break leaves id at R.id.phone_input and the
    // message names that view.
    int id;
    missingId: {
      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.phone_code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new SelectedCountryAndCodeViewBinding((RelativeLayout) rootView, arrowImage, codeText,
          phoneInput, phoneInputLayout, flagImage);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
