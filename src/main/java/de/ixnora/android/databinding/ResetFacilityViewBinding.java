/*
 * Binds the reset_facility_view layout: two image views, a title text, a message text and a
 * toolbar under a CoordinatorLayout root. inflate produces the tree and bind resolves each child
 * by id in a fixed order, storing them in final public fields that callers read afterwards. A
 * single missing child makes bind throw, naming that child, and no instance is created.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ResetFacilityViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  /**
   * Bound to the view with id reset_title_text.
   */
  public final TextView titleText;

  public final TextView messageText;

  public final Toolbar toolbar;

  private ResetFacilityViewBinding(CoordinatorLayout rootView,
      ImageView firstImage, ImageView secondImage, TextView titleText,
      TextView messageText, Toolbar toolbar) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ResetFacilityViewBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ResetFacilityViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root itself is bound, never the parent, because attachToRoot is false and
    // attaching is done separately; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.reset_facility_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetFacilityViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed; for example, with both images present
    // and reset_title_text absent, the message names reset_title_text.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.reset_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout, otherwise a ClassCastException is thrown
      // after all lookups succeed.
      return new ResetFacilityViewBinding((CoordinatorLayout) rootView, firstImage, secondImage,
          titleText, messageText, toolbar);
    }
    // The id is turned into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
