/*
 * Binds a layout with a CoordinatorLayout root holding a toolbar, a progress bar, an image
 * container, a device icon and three text views. inflate builds the view tree and defers to bind.
 * bind finds eight children by ID in a fixed order, stops at the first one missing and throws with
 * its resource name. A returned binding holds final references into that single tree and nothing
 * else.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DeviceCommunicationInProgressDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView deviceNameView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  private DeviceCommunicationInProgressDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView deviceNameView,
      @NonNull ImageView deviceIcon, @NonNull FrameLayout imageContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView statusView, @NonNull Toolbar toolbar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deviceNameView = deviceNameView;
    this.deviceIcon = deviceIcon;
    this.imageContainer = imageContainer;
    this.progressBar = progressBar;
    this.statusView = statusView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCommunicationInProgressDeviceViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCommunicationInProgressDeviceViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching waits for addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_communication_in_progress_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCommunicationInProgressDeviceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id before testing, so a break leaves id naming the view that failed. For
    // example, if progress_bar is absent, the message names progress_bar even when later IDs are
    // absent too.
    missingId: {
      id = R.id.progress_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // content_layout, device_name and toolbar are IDs that other layouts here also use.
      // findChildViewById searches only below this rootView, so matches come from this tree.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceNameView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.progress_status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout fails with ClassCastException if the layout's root is another
      // type.
      return new DeviceCommunicationInProgressDeviceViewBinding((CoordinatorLayout) rootView,
          contentLayout, deviceNameView, deviceIcon, imageContainer, progressBar, statusView,
          toolbar, titleView);
    }
    // getResourceName turns the numeric ID left by the break into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
