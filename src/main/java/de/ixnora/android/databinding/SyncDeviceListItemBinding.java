/*
 * Gives typed access to one sync_device_list_item row, rooted in a ConstraintLayout. Both inflate
 * overloads funnel into bind, which looks up nine child views by id in a fixed order, stops at the
 * first missing one, and passes the rest with the root to the private constructor. contentLayout
 * is not looked up: it is the root itself, so it and getRoot return the same object.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SyncDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound to deviceActionText and typed TextView, so any other view class under that id fails the
   * cast in bind.
   */
  @NonNull
  public final TextView actionImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so deviceDivider may be any view class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView indicatorImage;

  /**
   * Argument order mirrors bind's lookup order, with contentLayout after divider. Several
   * arguments share a type, so a swap compiles silently.
   */
  private SyncDeviceListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView iconImage, @NonNull TextView actionImage, @NonNull LinearLayout infoLayout,
      @NonNull TextView statusText, @NonNull ImageView stateImage, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView valueText, @NonNull ImageView indicatorImage) {
    this.rootLayout = rootLayout;
    this.actionImage = actionImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.stateImage = stateImage;
    this.valueText = valueText;
    this.indicatorImage = indicatorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SyncDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row root that bind expects. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.sync_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncDeviceListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Because lookups stop at the first null, a row missing both deviceStatusText and
    // deviceValueText reports only deviceStatusText.
    missingId: {
      id = R.id.deviceIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.deviceActionText;
      TextView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.deviceInfoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.deviceStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.deviceStateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.deviceDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the three remaining ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.deviceProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.deviceValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.deviceIndicatorImage;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      return new SyncDeviceListItemBinding((ConstraintLayout) rootView, iconImage, actionImage,
          infoLayout, statusText, stateImage, divider, contentLayout, progressBar, valueText,
          indicatorImage);
    }
    // The resource name of the last id tried makes the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
