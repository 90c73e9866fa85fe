/*
 * Binds one mobile_key_list_item layout, whose root is a FrameLayout holding two ImageViews, three
 * TextViews and a Guideline. Calling inflate with a parent and attachToParent false gives the item
 * layout params for that parent without adding it. bind checks the six ids in order and returns a
 * binding with all six set, or throws for the first missing one.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class MobileKeyListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * A ConstraintLayout helper view; it has an id, so bind treats it as required like the other
   * five views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView textView3;

  /**
   * Private; only bind constructs it, so every field is non-null once an instance exists.
   */
  private MobileKeyListItemBinding(@NonNull FrameLayout root, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull Guideline guideline, @NonNull TextView textView2,
      @NonNull ImageView secondImageView, @NonNull TextView textView3) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
    this.guideline = guideline;
    this.textView2 = textView2;
    this.secondImageView = secondImageView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MobileKeyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileKeyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is added to it below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.mobile_key_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileKeyListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mobile_key_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mobile_key_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.mobile_key_guideline;
      // If the two views before it exist but the guideline does not, the error names
      // mobile_key_guideline and the later three are never looked up.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mobile_key_second_text_view;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.mobile_key_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.mobile_key_third_text_view;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new MobileKeyListItemBinding((FrameLayout) rootView, imageView, textView, guideline,
          textView2, secondImageView, textView3);
    }
    // getResourceName turns the failed id into its full name, such as one ending in
    // id/mobile_key_third_text_view when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
