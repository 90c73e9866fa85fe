/*
 * Binds a layout with a CoordinatorLayout root holding a toolbar, an icon, a LinearLayout
 * container and several text views. inflate builds the view tree and passes its root to bind. bind
 * resolves ten children by ID in a fixed order. It either returns a binding holding all of them or
 * throws with the resource name of the first ID it could not find. The binding keeps no state
 * beyond these final references into the one tree.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DeviceCommunicationErrorViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView contactView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView helpView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView retryView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  private DeviceCommunicationErrorViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView contactView, @NonNull LinearLayout errorContainer,
      @NonNull ImageView errorIcon, @NonNull TextView detailView, @NonNull TextView footerView,
      @NonNull TextView helpView, @NonNull TextView messageView, @NonNull TextView retryView,
      @NonNull Toolbar toolbar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contactView = contactView;
    this.errorContainer = errorContainer;
    this.errorIcon = errorIcon;
    this.detailView = detailView;
    this.footerView = footerView;
    this.helpView = helpView;
    this.messageView = messageView;
    this.retryView = retryView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCommunicationErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCommunicationErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. Attaching is done by addView
    // below, so bind receives the layout's own root, not parent. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.device_communication_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCommunicationErrorViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookup order decides which ID is reported when several views are absent. For example, if
    // error_title exists but error_message and error_icon do not, the message names error_message.
    missingId: {
      id = R.id.error_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_retry;
      TextView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.error_detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.error_help;
      TextView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_footer;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.error_contact;
      TextView contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      // findChildViewById searches the views below rootView, so a toolbar ID set on the root
      // itself would not be found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. The arguments follow the
      // constructor's order, not the lookup order, so keep them matched when adding a view.
      return new DeviceCommunicationErrorViewBinding((CoordinatorLayout) rootView, contactView,
          errorContainer, errorIcon, detailView, footerView, helpView, messageView, retryView,
          toolbar, titleView);
    }
    // This is reached only by a break, so id holds the ID of the lookup that failed.
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
