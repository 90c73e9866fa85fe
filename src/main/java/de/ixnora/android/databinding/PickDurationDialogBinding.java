/*
 * Binds the pick_duration_dialog layout, a LinearLayout holding a TextView and a custom
 * DurationPicker, so dialog code can reach both without its own lookups. bind requires both
 * children. If either is missing it throws a NullPointerException carrying that child's resource
 * name.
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

import de.ixnora.android.ui.custom.DurationPicker;

import de.ixnora.android.R;

public final class PickDurationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationLabel;

  /**
   * Typed as DurationPicker. bind fails with ClassCastException if the layout puts another view
   * class under duration_picker.
   */
  @NonNull
  public final DurationPicker durationPicker;

  private PickDurationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView durationLabel,
      @NonNull DurationPicker durationPicker) {
    this.rootView = rootView;
    this.durationLabel = durationLabel;
    this.durationPicker = durationPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickDurationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDurationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the LinearLayout itself, which bind can cast.
    // Attaching to the parent happens separately.
    View root = inflater.inflate(R.layout.pick_duration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickDurationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.duration_label;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.duration_picker;
      DurationPicker durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      // Example: with both children present, the block returns here and the exception code below
      // is never reached.
      return new PickDurationDialogBinding((LinearLayout) rootView, durationLabel, durationPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
