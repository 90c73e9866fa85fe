/*
 * Binds the transponder_switch_dialog_view layout, a LinearLayout holding two Buttons, to typed
 * fields. Either inflate overload creates the view tree and passes its root to bind, and bind can
 * also wrap a tree inflated elsewhere.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class TransponderSwitchDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private TransponderSwitchDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static TransponderSwitchDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransponderSwitchDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transponder_switch_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransponderSwitchDialogViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // findChildViewById searches the root's descendants and returns null when nothing matches. The
    // buttons are checked firstButton first, then secondButton.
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

      return new TransponderSwitchDialogViewBinding((LinearLayout) rootView, firstButton,
          secondButton);
    }
    // getResourceName converts the numeric id into its package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
