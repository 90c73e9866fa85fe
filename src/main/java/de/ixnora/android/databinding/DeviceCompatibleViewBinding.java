/*
 * Binds a layout with a CoordinatorLayout root holding a toolbar, title and message text views and
 * a continue button. inflate builds the view tree and hands its root to bind. bind finds the four
 * children by ID and throws with the resource name of the first missing ID. Otherwise it returns
 * final references into that tree.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DeviceCompatibleViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  private DeviceCompatibleViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button continueButton, @NonNull TextView messageView, @NonNull Toolbar toolbar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.messageView = messageView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCompatibleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCompatibleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_compatible_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCompatibleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // continue_button is checked first, so a layout missing both the button and compatible_title
      // reports continue_button.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.compatible_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.compatible_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout fails with ClassCastException for any other root
      // type.
      return new DeviceCompatibleViewBinding((CoordinatorLayout) rootView, continueButton,
          messageView, toolbar, titleView);
    }
    // getResourceName turns the ID left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
