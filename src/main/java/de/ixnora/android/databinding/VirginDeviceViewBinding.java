/*
 * Exposes typed references to eight views under a coordinator-layout root: five text views, an
 * image view, a linear layout and a toolbar. Either inflate overload builds the tree and passes
 * its root to bind. bind requires all eight children to be present and otherwise throws a
 * NullPointerException naming the first missing one. Every field is final, so once built the
 * binding only hands out these references.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class VirginDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * The parameters come in a different order from the field declarations. bind passes its values
   * positionally in this constructor order, so any reordering here must be matched in the bind
   * call. Because several parameters share the TextView type, a mismatch would still compile and
   * silently swap views.
   */
  private VirginDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView firstTextView, @NonNull ImageView imageView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull LinearLayout linearLayout,
      @NonNull TextView fifthTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.linearLayout = linearLayout;
    this.fifthTextView = fifthTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirginDeviceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so after a break id holds exactly the lookup
      // that returned null. For example, if the first four lookups succeed and this one fails, the
      // message names this id.
      id = R.id.tv_create_new_virgin_device;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = R.id.ll_create_new_virgin_device;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_new_virgin_device_at_home;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, and only after all eight lookups have succeeded.
      return new VirginDeviceViewBinding((CoordinatorLayout) rootView, firstTextView, imageView,
          secondTextView, thirdTextView, fourthTextView, linearLayout, fifthTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VirginDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirginDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so attachment is decided by the flag below. With
    // attachToParent true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.virgin_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
