/*
 * Inflates layout_popup_options, or wraps a view already inflated from it, and keeps typed
 * references to its LinearLayout root, a confirm button and a NumberPicker. Both inflate overloads
 * end in bind, which finds the two children in order and throws naming the first one not found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class LayoutPopupOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final NumberPicker pickerAlarms;

  private LayoutPopupOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull NumberPicker pickerAlarms) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.pickerAlarms = pickerAlarms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attachment is decided by
    // attachToParent below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // pickerAlarms is filled from the view with id number_picker, so the layout must define that
      // id, not one matching the field name.
      id = R.id.number_picker;
      NumberPicker pickerAlarms = ViewBindings.findChildViewById(rootView, id);
      if (pickerAlarms == null) {
        break missingId;
      }

      return new LayoutPopupOptionsBinding((LinearLayout) rootView, confirmButton, pickerAlarms);
    }
    // Reached only after a break, with id holding confirm_button or number_picker, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
