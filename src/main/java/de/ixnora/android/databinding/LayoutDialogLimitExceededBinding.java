/*
 * Inflates the layout_dialog_limit_exceeded layout, or wraps a view already inflated from it, and
 * holds typed references to its LinearLayout root and the limit_message TextView. Both inflate
 * overloads end in bind, which looks up the child and then either builds the holder or throws.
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

public final class LayoutDialogLimitExceededBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView limitMessage;

  private LayoutDialogLimitExceededBinding(@NonNull LinearLayout rootView,
      @NonNull TextView limitMessage) {
    this.rootView = rootView;
    this.limitMessage = limitMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLimitExceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLimitExceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while leaving
    // attachment to the flag below; the one-argument overload passes null, so the root gets no
    // container layout params.
    View root = inflater.inflate(R.layout.layout_dialog_limit_exceeded, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLimitExceededBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A null lookup breaks out with id still holding the id that failed, so the code after the
    // block can name it; a successful lookup returns from inside the block.
    missingId: {
      id = R.id.limit_message;
      TextView limitMessage = ViewBindings.findChildViewById(rootView, id);
      if (limitMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutDialogLimitExceededBinding((LinearLayout) rootView, limitMessage);
    }
    // getResourceName yields a package:type/entry string, so a missing text view gives a message
    // ending in id/limit_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
