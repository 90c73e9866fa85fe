/*
 * Binds the ble_state_container layout to an ImageView, three TextViews and a LinearLayout, plus a
 * frameLayout field that is the FrameLayout root itself. Both inflate overloads hand the root to
 * bind. bind casts the root, then looks up the five children in order, and throws naming the first
 * absent one.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BleStateContainerBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class.
   */
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to it directly instead of
   * looking it up by ID.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView thirdTextView;

  private BleStateContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull LinearLayout linearLayout, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.linearLayout = linearLayout;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleStateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleStateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment follows through addView, which throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ble_state_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleStateContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout throws
      // ClassCastException at once, without a missing-ID message.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Lookups run image, first text, second text, layout, third text. That order decides which
      // ID the error names when several are absent.
      id = R.id.ble_state_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ble_state_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.ble_state_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Declared as LinearLayout. A view with this ID of another class fails with a
      // ClassCastException at this assignment.
      id = R.id.ble_state_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ble_state_third_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as frameLayout, so getRoot and
      // frameLayout return the same view.
      return new BleStateContainerBinding((FrameLayout) rootView, frameLayout, imageView,
          firstTextView, secondTextView, linearLayout, thirdTextView);
    }
    // Reached only after the cast succeeded. For example, a missing image gives a message ending
    // in id/ble_state_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
