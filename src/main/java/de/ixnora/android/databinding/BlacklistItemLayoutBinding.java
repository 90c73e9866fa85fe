/*
 * Binds the blacklist_item_layout layout to three TextViews, a Guideline and an ImageView under a
 * ConstraintLayout root. Both inflate overloads pass the new root to bind. bind resolves the five
 * children in order and builds the binding only if each one exists, throwing with the first absent
 * ID's resource name otherwise.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BlacklistItemLayoutBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  /**
   * A Guideline is a ConstraintLayout helper view. It is still a required lookup, so removing it
   * from the layout makes bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  private BlacklistItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlacklistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToRoot false yields layout params suited to that parent without
    // adding the view. The addView step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.blacklist_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run first text, guideline, image, second text, third text. That sequence decides
      // which ID the error names when several are absent.
      id = R.id.blacklist_item_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // Declared as Guideline. A view with this ID of another class fails with a
      // ClassCastException here rather than at the null check.
      id = R.id.blacklist_item_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.blacklist_item_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.blacklist_item_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.blacklist_item_third_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a wrong root type surfaces only when the
      // layout is otherwise complete.
      return new BlacklistItemLayoutBinding((ConstraintLayout) rootView, firstTextView, guideline,
          imageView, secondTextView, thirdTextView);
    }
    // For example, a missing guideline gives a message ending in id/blacklist_item_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
