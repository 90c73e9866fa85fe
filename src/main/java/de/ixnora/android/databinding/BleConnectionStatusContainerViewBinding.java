/*
 * Binds the ble_connection_status_container_view layout to four SwitchMaterial views and two
 * TextViews under a LinearLayout root. Both inflate overloads pass the new root to bind. bind
 * looks each view up by ID in a fixed order that interleaves the text view with the switches. It
 * returns a binding only when all six exist, and otherwise throws naming the first absent ID.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BleConnectionStatusContainerViewBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class.
   */
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final SwitchMaterial thirdSwitch;

  /**
   * Bound from ble_connection_status_text. In bind it is looked up between the third and fourth
   * switches, not after all four.
   */
  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final SwitchMaterial fourthSwitch;

  @NonNull
  public final TextView secondStatusTextView;

  /**
   * Private, so instances exist only after bind has verified all six views.
   */
  private BleConnectionStatusContainerViewBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial firstSwitch, @NonNull SwitchMaterial secondSwitch,
      @NonNull SwitchMaterial thirdSwitch, @NonNull TextView statusTextView,
      @NonNull SwitchMaterial fourthSwitch, @NonNull TextView secondStatusTextView) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.statusTextView = statusTextView;
    this.fourthSwitch = fourthSwitch;
    this.secondStatusTextView = secondStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleConnectionStatusContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleConnectionStatusContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attachment happens in the following step when
    // requested, and a null parent there throws.
    View root = inflater.inflate(R.layout.ble_connection_status_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleConnectionStatusContainerViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order is first, second and third switch, status text, fourth switch, second status
      // text. With several views absent, only the earliest in that order is reported.
      id = R.id.ble_connection_first_switch;
      SwitchMaterial firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = R.id.ble_connection_second_switch;
      SwitchMaterial secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = R.id.ble_connection_third_switch;
      SwitchMaterial thirdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (thirdSwitch == null) {
        break missingId;
      }

      // Declared as TextView. A view with this ID of an unrelated class fails with a
      // ClassCastException at this assignment.
      id = R.id.ble_connection_status_text;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The fourth switch comes after the status text in this sequence, so a missing status text
      // masks a missing fourth switch in the error.
      id = R.id.ble_connection_fourth_switch;
      SwitchMaterial fourthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fourthSwitch == null) {
        break missingId;
      }

      id = R.id.ble_connection_second_status_text;
      TextView secondStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondStatusTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all six children are found. A different root type
      // then throws ClassCastException.
      return new BleConnectionStatusContainerViewBinding((LinearLayout) rootView, firstSwitch,
          secondSwitch, thirdSwitch, statusTextView, fourthSwitch, secondStatusTextView);
    }
    // For example, a missing second status text gives a message ending in
    // id/ble_connection_second_status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
