/*
 * Binds the rooted_smartphone_view layout, a RelativeLayout root holding a button and a message
 * text. inflate builds the tree and hands it to bind, which looks up the two children by id and
 * exposes the root a second time as container. The result is a fully populated instance, or a
 * NullPointerException naming the first child that could not be found.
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

public final class RootedSmartphoneViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button actionButton;

  /**
   * The same object as the root view, not a separate child.
   */
  public final RelativeLayout container;

  public final TextView messageText;

  private RootedSmartphoneViewBinding(RelativeLayout rootView,
      Button actionButton, RelativeLayout container,
      TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RootedSmartphoneViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootedSmartphoneViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root is what bind receives because attachToRoot is false; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.rooted_smartphone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootedSmartphoneViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id set to that lookup's id; for example, with action_button
    // present and message_text absent, id is message_text when the exception is built.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is reused as container, so id is not updated and no lookup can fail here; a
      // non-RelativeLayout root throws ClassCastException at this cast.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new RootedSmartphoneViewBinding((RelativeLayout) rootView, actionButton, container,
          messageText);
    }
    // Reached only through a break; the resource name makes the exception identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
