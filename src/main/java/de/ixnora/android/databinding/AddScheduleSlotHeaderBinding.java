/*
 * Binds the views of the add_schedule_slot_header resource to typed fields. Both inflate overloads
 * end in bind, which looks up six required children in a fixed order and builds the binding only
 * when all are present. The first one missing is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout. Several field names differ from the ids
 * they are read from, so match a field by the id used in bind, not by its name.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

public final class AddScheduleSlotHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.firstInputLayout.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Filled from R.id.firstInputEditText.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputEditText secondInputEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final RelativeLayout container;

  /**
   * Filled from R.id.headerCheckBox.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private AddScheduleSlotHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputEditText secondInputEditText,
      @NonNull TextInputLayout secondInputLayout, @NonNull RelativeLayout container,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.secondInputEditText = secondInputEditText;
    this.secondInputLayout = secondInputLayout;
    this.container = container;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScheduleSlotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddScheduleSlotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, comes back and reaches bind; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.add_schedule_slot_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddScheduleSlotHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides the message: if both firstInputLayout and headerCheckBox are absent, only
      // firstInputLayout is named.
      id = R.id.firstInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.firstInputEditText;
      TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.secondInputEditText;
      TextInputEditText secondInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInputEditText == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerCheckBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after every
      // child was found.
      return new AddScheduleSlotHeaderBinding((LinearLayout) rootView, inputLayout, inputEditText,
          secondInputEditText, secondInputLayout, container, checkBox);
    }
    // Only reached by a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
