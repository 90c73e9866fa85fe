/*
 * Binds the add_edit_time_slot_item layout, rooted at a LinearLayout, to a FlowLayout from the
 * wefika library and a TextView. inflate builds the tree and passes its root to bind. bind finds
 * time_slot_flow, then time_slot_label, and returns a binding only when both exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wefika.flowlayout.FlowLayout;

import de.ixnora.android.R;

public final class AddEditTimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout timeSlotFlow;

  @NonNull
  public final TextView timeSlotLabel;

  private AddEditTimeSlotItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout timeSlotFlow, @NonNull TextView timeSlotLabel) {
    this.rootView = rootView;
    this.timeSlotFlow = timeSlotFlow;
    this.timeSlotLabel = timeSlotLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false gives the root layout parameters from
   * that container without adding the root to it. Passing true adds the root right away and needs
   * a non-null parent.
   */
  @NonNull
  public static AddEditTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_edit_time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditTimeSlotItemBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      // time_slot_flow is checked first, so it is the id reported when both views are missing.
      id = R.id.time_slot_flow;
      FlowLayout timeSlotFlow = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotFlow == null) {
        break missingId;
      }

      id = R.id.time_slot_label;
      TextView timeSlotLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotLabel == null) {
        break missingId;
      }

      return new AddEditTimeSlotItemBinding((LinearLayout) rootView, timeSlotFlow, timeSlotLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
