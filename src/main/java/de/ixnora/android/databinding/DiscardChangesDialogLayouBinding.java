/*
 * Binds the discard-changes dialog layout: a ConstraintLayout root holding four text views, each
 * found by ID and stored as a final field. The inflate overloads create the layout and call bind.
 * bind either returns the filled binding or throws, naming the first ID not found among the root's
 * children.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DiscardChangesDialogLayouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this from the view with R.id.constraintLayoutId, and that view must be a TextView.
   */
  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Field names do not follow ID names: firstTextView comes from discardSecondTextViewId,
   * secondTextView from discardThirdTextViewId and thirdTextView from titleTextViewId.
   */
  private DiscardChangesDialogLayouBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fourthTextView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.fourthTextView = fourthTextView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscardChangesDialogLayouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscardChangesDialogLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given without attaching so the root's layout params suit parent; attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.discard_changes_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscardChangesDialogLayouBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so the exception below names the one that failed. For example,
    // a missing title text view ends with id = R.id.titleTextViewId after the other three were
    // found.
    missingId: {
      id = R.id.constraintLayoutId;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.discardSecondTextViewId;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.discardThirdTextViewId;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.titleTextViewId;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new DiscardChangesDialogLayouBinding((ConstraintLayout) rootView, fourthTextView,
          firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
