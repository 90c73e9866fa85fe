/*
 * Binds the duration picker layout: a ConstraintLayout root with two NumberPickers and three
 * TextViews. bind finds them in the order first text, first picker, second text, third text,
 * second picker. The first view not found aborts with a NullPointerException carrying its resource
 * name. The inflate overloads produce the layout and delegate to bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DurationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding sets no range or value on the pickers; it only holds the references.
   */
  @NonNull
  public final NumberPicker firstNumberPicker;

  @NonNull
  public final NumberPicker secondNumberPicker;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The pickers come first among the parameters, while bind finds a text view before either
   * picker.
   */
  private DurationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker firstNumberPicker, @NonNull NumberPicker secondNumberPicker,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstNumberPicker = firstNumberPicker;
    this.secondNumberPicker = secondNumberPicker;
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
  public static DurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed without attaching so the root gets layout params fitting parent.
    View root = inflater.inflate(R.layout.duration_picker_layout, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so the exception names the failing one. For example, if
    // the second picker is missing, all three text views were already found and the message names
    // durationSecondNumberPickerId.
    missingId: {
      id = R.id.durationFirstTextViewId;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.durationFirstNumberPickerId;
      NumberPicker firstNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberPicker == null) {
        break missingId;
      }

      id = R.id.durationSecondTextViewId;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.durationThirdTextViewId;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.durationSecondNumberPickerId;
      NumberPicker secondNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberPicker == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new DurationPickerBinding((ConstraintLayout) rootView, firstNumberPicker,
          secondNumberPicker, firstTextView, secondTextView, thirdTextView);
    }
    // getResourceName converts the failing ID into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
