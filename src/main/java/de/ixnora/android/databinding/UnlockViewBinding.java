/*
 * Binds the unlock_view layout: a CoordinatorLayout root with two ImageViews, a Material
 * TextInputLayout with a TextInputEditText, and a message TextView. Both inflate overloads pass
 * the inflated root to bind. bind resolves the five children by id and throws NullPointerException
 * naming the first one not found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class UnlockViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up by id unlockFirstIcon. secondIcon likewise uses unlockSecondIcon.
   */
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Looked up by its own id rather than reached through inputLayout, so both ids must exist in the
   * tree.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Bound to the view whose id is secondText, so the field name and the layout id differ. A rename
   * in either place must be matched in bind.
   */
  @NonNull
  public final TextView messageText;

  private UnlockViewBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent, so the root gets no layout
   * params and is not attached.
   */
  @NonNull
  public static UnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unlock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // inputEditText is searched before inputLayout, so if both are absent the message names
    // inputEditText.
    missingId: {
      id = R.id.unlockFirstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.unlockSecondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last check. A root of another type throws
      // ClassCastException only after all five children were found.
      return new UnlockViewBinding((CoordinatorLayout) rootView, firstIcon, secondIcon,
          inputEditText, inputLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
