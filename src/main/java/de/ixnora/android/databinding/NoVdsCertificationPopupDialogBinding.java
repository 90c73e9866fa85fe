/*
 * Binds the no_vds_certification_popup_dialog layout, a ConstraintLayout root with two buttons and
 * two text views. inflate builds the tree and forwards it to bind. bind checks the four ids in
 * order and returns a binding holding all of them, or throws naming the first one missing.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class NoVdsCertificationPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * button and button2 share a type; which is which follows only from the ids bind looks up for
   * them.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private NoVdsCertificationPopupDialogBinding(@NonNull ConstraintLayout root,
      @NonNull Button button, @NonNull Button button2, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.root = root;
    this.button = button;
    this.button2 = button2;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoVdsCertificationPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoVdsCertificationPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params; the view is added only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.no_vds_certification_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoVdsCertificationPopupDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no_vds_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Runs only if the first button was found. With both buttons missing, the error names
      // no_vds_button.
      id = R.id.no_vds_second_button;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.no_vds_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.no_vds_second_text_view;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails here with
      // ClassCastException after all four lookups pass.
      return new NoVdsCertificationPopupDialogBinding((ConstraintLayout) rootView, button, button2,
          textView, textView2);
    }
    // id still holds the failed lookup, because each id is assigned just before its own search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
