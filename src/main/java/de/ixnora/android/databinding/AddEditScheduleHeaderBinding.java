/*
 * Binds the add_edit_schedule_header layout, whose root is a LinearLayout, to two typed child
 * views: a TextInputEditText and a TextInputLayout. inflate builds the tree and passes its root to
 * bind, which finds both ids in order and calls the private constructor. The first id not found
 * ends in a NullPointerException naming it.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

public final class AddEditScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText scheduleNameInput;

  @NonNull
  public final TextInputLayout scheduleNameLayout;

  private AddEditScheduleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText scheduleNameInput, @NonNull TextInputLayout scheduleNameLayout) {
    this.rootView = rootView;
    this.scheduleNameInput = scheduleNameInput;
    this.scheduleNameLayout = scheduleNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, so the
   * binding's root is always the layout root; in that case parent must be non-null.
   */
  @NonNull
  public static AddEditScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_edit_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditScheduleHeaderBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so that its id can be reported.
    int id;
    // Lookups run in field order; if both views are missing, schedule_name_input is reported
    // because it is checked first.
    missingId: {
      id = R.id.schedule_name_input;
      TextInputEditText scheduleNameInput = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNameInput == null) {
        break missingId;
      }

      id = R.id.schedule_name_layout;
      TextInputLayout scheduleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleNameLayout == null) {
        break missingId;
      }

      // Given a root that is not a LinearLayout, this cast fails with ClassCastException even if
      // both children exist.
      return new AddEditScheduleHeaderBinding((LinearLayout) rootView, scheduleNameInput,
          scheduleNameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
