/*
 * Binds open_ble_failed_device_view to typed fields for its toolbar, description text, guideline
 * and two AppCompat buttons, with a CoordinatorLayout as root. inflate builds the tree and defers
 * to bind, which checks the five children in order and stops at the first absent ID. Otherwise
 * bind wraps them in a holder that does not change. bind also accepts a tree inflated elsewhere,
 * as long as it has the same IDs and root type.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class OpenBleFailedDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton abortButton;

  @NonNull
  public final TextView description;

  /**
   * The Guideline is a constraint helper, yet it is required like any visible child: a layout
   * without its ID makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final Toolbar toolbar;

  private OpenBleFailedDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton abortButton, @NonNull TextView description,
      @NonNull Guideline guideline, @NonNull AppCompatButton retryButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abortButton = abortButton;
    this.description = description;
    this.guideline = guideline;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenBleFailedDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenBleFailedDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_ble_failed_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenBleFailedDeviceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    // Lookups run in abort, description, guideline, toolbar, retry order, so with two IDs absent
    // the message names whichever comes first in this sequence.
    missingId: {
      id = R.id.abort_button;
      AppCompatButton abortButton = ViewBindings.findChildViewById(rootView, id);
      if (abortButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new OpenBleFailedDeviceViewBinding((CoordinatorLayout) rootView, abortButton,
          description, guideline, retryButton, toolbar);
    }
    // Only reached through a break, so id is the ID of the absent view; getResourceName expands it
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
