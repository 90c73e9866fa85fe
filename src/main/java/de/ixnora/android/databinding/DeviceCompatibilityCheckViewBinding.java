/*
 * Binds a layout with a CoordinatorLayout root holding a toolbar, a ConstraintLayout, three image
 * views and four text views. inflate builds the view tree and passes the root to bind. bind
 * resolves nine children by ID in a fixed order and throws with the resource name of the first
 * missing one; otherwise every field refers into that one tree. Several IDs are generic names
 * shared with other layouts, so the field each one feeds is set only in bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DeviceCompatibilityCheckViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView compatibilityIcon;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  private DeviceCompatibilityCheckViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView detailView,
      @NonNull ImageView footerIcon, @NonNull TextView footerView,
      @NonNull ImageView compatibilityIcon, @NonNull TextView messageView,
      @NonNull ImageView statusIcon, @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailView = detailView;
    this.footerIcon = footerIcon;
    this.footerView = footerView;
    this.compatibilityIcon = compatibilityIcon;
    this.messageView = messageView;
    this.statusIcon = statusIcon;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCompatibilityCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCompatibilityCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind always gets the layout's own root.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.device_compatibility_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCompatibilityCheckViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookup order decides which ID is reported when several views are absent. For example, if
    // main_icon and footer_text are both missing, the message names main_icon.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // main_icon fills compatibilityIcon, main_text fills titleView, secondary_icon fills
      // statusIcon and device_name fills detailView, so these field names do not match the wording
      // of their IDs.
      id = R.id.main_icon;
      ImageView compatibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (compatibilityIcon == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.compatibility_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The footer views are checked after the toolbar, so a layout lacking both toolbar and
      // footer_icon reports toolbar.
      id = R.id.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout assumes the layout's root type. The constructor's argument
      // order differs from the lookup order, so keep the two matched when adding a view.
      return new DeviceCompatibilityCheckViewBinding((CoordinatorLayout) rootView, contentLayout,
          detailView, footerIcon, footerView, compatibilityIcon, messageView, statusIcon, toolbar,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
