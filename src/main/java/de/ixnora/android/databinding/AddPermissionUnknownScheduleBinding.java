/*
 * Binds the add_permission_unknown_schedule layout, rooted at a LinearLayout, to three TextViews.
 * inflate creates the tree and passes its root to bind. bind looks up title_text_view,
 * message_text_view and unknown_schedule_action_button in that order and constructs the binding
 * only if all three exist. The first missing id is reported through a NullPointerException with
 * its resource name.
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

import de.ixnora.android.R;

public final class AddPermissionUnknownScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id unknown_schedule_action_button; because it is typed as TextView, any
   * TextView subclass with that id satisfies the lookup.
   */
  @NonNull
  public final TextView includeAddPermissionUnknownScheduleActionButton;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameter order differs from lookup order. All three arguments are TextViews, so swapping two
   * here or in the call in bind would still compile and bind the wrong views.
   */
  private AddPermissionUnknownScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView includeAddPermissionUnknownScheduleActionButton,
      @NonNull TextView messageTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.includeAddPermissionUnknownScheduleActionButton = includeAddPermissionUnknownScheduleActionButton;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPermissionUnknownScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is inflated unattached and then
   * added, so the returned binding's root is always the layout root.
   */
  @NonNull
  public static AddPermissionUnknownScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_permission_unknown_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPermissionUnknownScheduleBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.unknown_schedule_action_button;
      TextView includeAddPermissionUnknownScheduleActionButton = ViewBindings.findChildViewById(rootView, id);
      if (includeAddPermissionUnknownScheduleActionButton == null) {
        break missingId;
      }

      return new AddPermissionUnknownScheduleBinding((LinearLayout) rootView,
          includeAddPermissionUnknownScheduleActionButton, messageTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
