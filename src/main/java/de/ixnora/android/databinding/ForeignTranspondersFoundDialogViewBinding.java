/*
 * Binds foreign_transponders_found_dialog_view: a LinearLayout root with three buttons and a
 * message text. inflate creates the tree, optionally attaches it, and calls bind, which resolves
 * the four children by id and throws with the resource name of the first missing id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ForeignTranspondersFoundDialogViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final TextView messageText;

  private ForeignTranspondersFoundDialogViewBinding(LinearLayout rootView,
      Button firstButton, Button secondButton, Button thirdButton,
      TextView messageText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.messageText = messageText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ForeignTranspondersFoundDialogViewBinding inflate(LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ForeignTranspondersFoundDialogViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to addView below, so a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.foreign_transponders_found_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ForeignTranspondersFoundDialogViewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The buttons are checked first, then the message; with thirdButton and messageText both
    // absent, the exception names thirdButton.
    missingId: {
      id = R.id.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new ForeignTranspondersFoundDialogViewBinding((LinearLayout) rootView, firstButton,
          secondButton, thirdButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException carrying the full resource name, not
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
