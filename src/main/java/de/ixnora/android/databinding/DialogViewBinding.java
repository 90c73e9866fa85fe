/*
 * Binds the general dialog layout: a FrameLayout root with a content area (linear and frame
 * layouts, message and title text, a divider) and a bottom bar with two buttons. bind looks up
 * eight child views in a fixed order and builds the instance from them plus the root itself. The
 * inflate overloads create the layout and delegate to bind. The first view not found ends binding
 * with a NullPointerException naming its resource.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  /**
   * Typed as a plain View, so any widget carrying this ID passes; the only check is that it
   * exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  /**
   * Not a child view: bind sets this to the root itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleTextView;

  private DialogViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull View divider,
      @NonNull LinearLayout bottomLinearLayout, @NonNull FrameLayout bottomFrameLayout,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.divider = divider;
    this.bottomLinearLayout = bottomLinearLayout;
    this.bottomFrameLayout = bottomFrameLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given without attaching so the root's layout params are built for parent;
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_view_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is written before each lookup, so the exception below reports the failing one. For
    // example, if the second button is absent, id is R.id.dialogSecondButtonId and titleTextViewId
    // is never searched.
    missingId: {
      id = R.id.viewLinearLayoutId;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.viewFrameLayoutId;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.messageTextViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.dialogDividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottomLinearLayoutId;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      // There is no lookup and no update to id here: the root is reused as bottomFrameLayout. The
      // cast throws ClassCastException unless the root is a FrameLayout.
      FrameLayout bottomFrameLayout = (FrameLayout) rootView;

      id = R.id.dialogFirstButtonId;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.dialogSecondButtonId;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.titleTextViewId;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as bottomFrameLayout.
      return new DialogViewBinding((FrameLayout) rootView, linearLayout, frameLayout, textView,
          divider, bottomLinearLayout, bottomFrameLayout, firstButton, secondButton, titleTextView);
    }
    // getResourceName converts the failing int ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
