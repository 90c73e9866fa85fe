/*
 * Binds open_success_device_view, a CoordinatorLayout with a toolbar and one button, to typed
 * fields. inflate hands the new tree to bind, which requires both children and throws a
 * NullPointerException naming the first absent ID.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class OpenSuccessDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final Toolbar toolbar;

  private OpenSuccessDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button removeButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSuccessDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSuccessDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_success_device_view, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the root is added to it here after inflation, not by
      // the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSuccessDeviceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    missingId: {
      // The removeButton field is filled from the view under R.id.abort_button, so that ID must
      // stay on this button in the layout, and the view there must be a Button or the assignment
      // throws ClassCastException.
      id = R.id.abort_button;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children exist here; the cast requires a CoordinatorLayout root.
      return new OpenSuccessDeviceViewBinding((CoordinatorLayout) rootView, removeButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
