/*
 * Provides typed references to nine views inside a coordinator-layout root: a constraint layout,
 * four text views, an AppCompat button, a toolbar and two image views. Both inflate overloads
 * create the view tree and pass its root to bind, attaching it to a parent only when asked. bind
 * finds each child in a fixed order and constructs the binding once all nine are present.
 * Otherwise it stops at the first absence and throws a NullPointerException carrying that id's
 * resource name.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class WarningRandomCardSecurityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView secondImageView;

  /**
   * Constructor argument order matches the order in which bind passes its values. With four
   * TextView and two ImageView parameters, a reordering still compiles, so edit this list and the
   * call in bind together.
   */
  private WarningRandomCardSecurityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView firstTextView,
      @NonNull AppCompatButton button, @NonNull Toolbar toolbar, @NonNull TextView secondTextView,
      @NonNull ImageView firstImageView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.firstTextView = firstTextView;
    this.button = button;
    this.toolbar = toolbar;
    this.secondTextView = secondTextView;
    this.firstImageView = firstImageView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningRandomCardSecurityBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the failing lookup rather than the
    // last success.
    int id;
    missingId: {
      id = R.id.warning_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.warning_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.warning_button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The second text view is matched by a different id pattern than the first, third and
      // fourth. When several views are missing, the one reported is whichever comes first in this
      // sequence. For example, a missing toolbar is reported before a missing second text view.
      id = R.id.text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.warning_first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.warning_third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.warning_fourth_text_view;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.warning_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast still needs a CoordinatorLayout root and throws
      // ClassCastException for any other root type.
      return new WarningRandomCardSecurityBinding((CoordinatorLayout) rootView, constraintLayout,
          firstTextView, button, toolbar, secondTextView, firstImageView, thirdTextView,
          fourthTextView, secondImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WarningRandomCardSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningRandomCardSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. parent only shapes the root's layout params, and
    // addView below adds the root when requested.
    View root = inflater.inflate(R.layout.warning_random_card_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
