/*
 * Binds the sync_failed_device_view layout: a CoordinatorLayout root with a title, a message, a
 * toolbar and a retry button. Inflating routes through bind, which resolves the four children in
 * order and either builds the binding or throws, naming the first absent id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SyncFailedDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * titleText and messageText are both TextView, so their positions must match bind's call; a swap
   * would still compile.
   */
  private SyncFailedDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull Toolbar toolbar,
      @NonNull AppCompatButton retryButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncFailedDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncFailedDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, reaches bind. Attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.sync_failed_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncFailedDeviceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // titleText comes from syncResultView, the id SyncSuccessTransponderViewBinding binds as a
      // Button. Each bind searches only the tree it is given, so the two do not interfere.
      id = R.id.syncResultView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.failedMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // Typed AppCompatButton, so the view under retryButton must be that class or a subclass, or
      // the assignment throws ClassCastException.
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new SyncFailedDeviceViewBinding((CoordinatorLayout) rootView, titleText, messageText,
          toolbar, retryButton);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
