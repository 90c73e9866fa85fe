/*
 * Binds a LinearLayout of popup actions: a primary button, a secondary button, a message text and
 * a divider held as a plain View. inflate creates the layout detached and adds it to a parent only
 * if asked. bind finds the four views in order and throws naming the first one absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class EventPopupActionsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as a plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private EventPopupActionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull TextView messageText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventPopupActionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventPopupActionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's LinearLayout root; parent only supplies layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.event_popup_actions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventPopupActionsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is primary_button, secondary_button, message_text, divider; if, say,
    // message_text is absent, id holds message_text when the block is left and the exception names
    // it.
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new EventPopupActionsViewBinding((LinearLayout) rootView, primaryButton,
          secondaryButton, messageText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
