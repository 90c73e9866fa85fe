/*
 * Binds the reset_facility_setting_view layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up seven child views by id and stores them, with the root,
 * in the final fields of a new instance. bind throws before creating any instance if a listed view
 * is absent or the root is not a CoordinatorLayout, so callers never receive a partly bound
 * object.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ResetFacilitySettingViewBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns: the view inflate created, or the view a
   * caller passed straight to bind.
   */
  private final CoordinatorLayout rootView;

  public final View contentView;

  public final RelativeLayout container;

  /**
   * Bound to the view with id info_text, not to an id named after the field.
   */
  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final Toolbar toolbar;

  private ResetFacilitySettingViewBinding(CoordinatorLayout rootView,
      View contentView, RelativeLayout container, TextView titleText,
      ImageView iconImage, TextView subtitleText,
      TextView descriptionText, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.container = container;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a parent and is left detached.
   */
  public static ResetFacilitySettingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResetFacilitySettingViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout params and the
    // returned view is the layout's own root, not the parent, so bind always receives that root;
    // attaching is done by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.reset_facility_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetFacilitySettingViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // error path below names the first missing view in lookup order; the return inside the block
    // is the only way past it.
    missingId: {
      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ResetFacilitySettingViewBinding((CoordinatorLayout) rootView, contentView,
          container, titleText, iconImage, subtitleText, descriptionText, toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
