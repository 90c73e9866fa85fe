/*
 * Binds the restore_completed_view layout, a RelativeLayout root with a confirm button and a
 * message text. inflate builds the tree and always passes it to bind, which resolves both children
 * by id and returns an instance only if both exist; otherwise it throws naming the first absent
 * one.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class RestoreCompletedViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which getRoot returns and the cast in bind enforces.
   */
  private final RelativeLayout rootView;

  public final Button confirmButton;

  public final TextView messageText;

  private RestoreCompletedViewBinding(RelativeLayout rootView,
      Button confirmButton, TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RestoreCompletedViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RestoreCompletedViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is bound; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.restore_completed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestoreCompletedViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; if confirm_button is missing, completed_message_text
    // is never searched and the message names confirm_button.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The message text comes from id completed_message_text, not message_text.
      id = R.id.completed_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RestoreCompletedViewBinding((RelativeLayout) rootView, confirmButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
