/*
 * Binds the reset_facility_success_view layout, which must hold a confirm button, a message text
 * and a toolbar under a CoordinatorLayout root. inflate creates the tree and always passes it to
 * bind, which resolves the three views in a fixed order and either returns a fully populated
 * binding or throws naming the first one it could not find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ResetFacilitySuccessViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button confirmButton;

  public final TextView messageText;

  public final Toolbar toolbar;

  private ResetFacilitySuccessViewBinding(CoordinatorLayout rootView,
      Button confirmButton, TextView messageText, Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ResetFacilitySuccessViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResetFacilitySuccessViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the layout root, not the parent, is
    // what gets bound; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reset_facility_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetFacilitySuccessViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Example of the error path: if confirm_button exists but message_text does not, the break
      // happens right after id is set to message_text, so the exception names message_text and
      // toolbar is never searched.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is of another type, even when all three
      // children were found.
      return new ResetFacilitySuccessViewBinding((CoordinatorLayout) rootView, confirmButton,
          messageText, toolbar);
    }
    // Reached only through a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
