/*
 * Binds the add_time_slot_day_item resource, a FrameLayout root with one required checkbox. bind
 * throws a NullPointerException naming that id if it is absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class AddTimeSlotDayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from R.id.dayCheckBox.
   */
  @NonNull
  public final CheckBox checkBox;

  private AddTimeSlotDayItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTimeSlotDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTimeSlotDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root, not the parent.
    View root = inflater.inflate(R.layout.add_time_slot_day_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTimeSlotDayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dayCheckBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new AddTimeSlotDayItemBinding((FrameLayout) rootView, checkBox);
    }
    // Reached only when dayCheckBox was not found, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
