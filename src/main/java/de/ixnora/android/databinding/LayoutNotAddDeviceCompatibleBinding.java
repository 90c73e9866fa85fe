/*
 * Inflates layout_not_add_device_compatible, or wraps a view already inflated from it, and holds
 * typed references to its CoordinatorLayout root and nine child views: a button, a toolbar, a
 * container and several text and image views. Both inflate overloads funnel into bind, which
 * fetches the children in a fixed order and fails on the first one absent. Callers then read the
 * public final fields, which are set once in the constructor.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class LayoutNotAddDeviceCompatibleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private LayoutNotAddDeviceCompatibleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull TextView label, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull ImageView secondIcon, @NonNull TextView value,
      @NonNull TextView subtitle, @NonNull LinearLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.label = label;
    this.description = description;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.value = value;
    this.subtitle = subtitle;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotAddDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotAddDeviceCompatibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the branch
    // below, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_not_add_device_compatible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotAddDeviceCompatibleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found; if label is absent but action_button exists, the exception reports label and none
    // of the later views are searched.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a layout with another root type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutNotAddDeviceCompatibleBinding((CoordinatorLayout) rootView, actionButton,
          label, description, icon, secondIcon, value, subtitle, container, toolbar);
    }
    // Only reached through a break; getResourceName turns the int id into a readable name, such as
    // one ending in id/label, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
