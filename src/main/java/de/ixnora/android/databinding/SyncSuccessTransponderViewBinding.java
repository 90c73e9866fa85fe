/*
 * Binds the sync_success_transponder_view layout, a CoordinatorLayout with a confirm button, a
 * title, a message and a toolbar. Both inflate overloads hand the root to bind, which resolves the
 * four children in order and builds the binding, or throws, naming the first missing id.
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

public final class SyncSuccessTransponderViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * titleText and messageText share the type TextView, so their order in bind's call must match
   * this signature; a swap compiles.
   */
  private SyncSuccessTransponderViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncSuccessTransponderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncSuccessTransponderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sync_success_transponder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncSuccessTransponderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // The generic lookup casts to Button, so in this layout the view under syncResultView must
      // be a Button. The failed-device binding reads the same id as a TextView, but only within
      // its own tree.
      id = R.id.syncResultView;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.successTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.successMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four lookups succeeded. The CoordinatorLayout cast of the root is the last check.
      return new SyncSuccessTransponderViewBinding((CoordinatorLayout) rootView, confirmButton,
          titleText, messageText, toolbar);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
