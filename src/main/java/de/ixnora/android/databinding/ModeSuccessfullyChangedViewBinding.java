/*
 * Binds the mode_successfully_changed_view layout: a CoordinatorLayout root with a button, a text
 * view and a toolbar. inflate builds the tree and passes it to bind. bind finds each of the three
 * ids beneath the root in order and returns the binding, or throws naming the first one missing.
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

public final class ModeSuccessfullyChangedViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  private ModeSuccessfullyChangedViewBinding(@NonNull CoordinatorLayout root,
      @NonNull Button button, @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.button = button;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModeSuccessfullyChangedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeSuccessfullyChangedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mode_successfully_changed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSuccessfullyChangedViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mode_changed_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.mode_changed_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Uses the shared toolbar id, but the lookup only succeeds if the match lies beneath this
      // root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; another root type fails here with
      // ClassCastException after all three lookups pass.
      return new ModeSuccessfullyChangedViewBinding((CoordinatorLayout) rootView, button, textView,
          toolbar);
    }
    // id holds the failed lookup. For example, it holds the text view's id when the button exists
    // and the text view does not, since the toolbar check is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
