package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binds the firmware update progress screen; all seventeen child views are required and non-null
 * once built.
 */
public final class FirmwareUpdateInProgressViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Button cancelButton;

  public final LinearLayout contentLayout;

  public final ImageView doneIcon;

  public final Group doneGroup;

  public final LinearLayout footerLayout;

  public final ImageView footerIcon;

  public final TextView footerText;

  public final FrameLayout imageContainer;

  public final TextView percentText;

  public final ProgressBar progressBar;

  public final ConstraintLayout progressLayout;

  public final Group progressGroup;

  public final ImageView statusIcon;

  public final TextView statusText;

  public final Toolbar toolbar;

  public final TextView timeText;

  public final TextView versionText;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order, so callers
   * must match it.
   */
  private FirmwareUpdateInProgressViewBinding(CoordinatorLayout rootView,
      LinearLayout contentLayout, ImageView statusIcon,
      TextView statusText, ConstraintLayout progressLayout,
      Button cancelButton, TextView versionText, TextView percentText,
      TextView timeText, ProgressBar progressBar, Group progressGroup,
      Group doneGroup, ImageView doneIcon, FrameLayout imageContainer,
      LinearLayout footerLayout, ImageView footerIcon,
      TextView footerText, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.progressLayout = progressLayout;
    this.cancelButton = cancelButton;
    this.versionText = versionText;
    this.percentText = percentText;
    this.timeText = timeText;
    this.progressBar = progressBar;
    this.progressGroup = progressGroup;
    this.doneGroup = doneGroup;
    this.doneIcon = doneIcon;
    this.imageContainer = imageContainer;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FirmwareUpdateInProgressViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FirmwareUpdateInProgressViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.firmwareUpdateInProgressView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any one of the seventeen lookups failing aborts binding, and the exception names only the
   * first missing id in the order below.
   */
  public static FirmwareUpdateInProgressViewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // progressLayout is found under the container id, so this layout must give its progress
      // ConstraintLayout that id.
      id = ViewIds.container;
      ConstraintLayout progressLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.versionText;
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = ViewIds.percentText;
      TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Group views are constraint helpers; they are looked up like other children and must be
      // present.
      id = ViewIds.progressGroup;
      Group progressGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = ViewIds.doneGroup;
      Group doneGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (doneGroup == null) {
        break missingId;
      }

      id = ViewIds.doneIcon;
      ImageView doneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = ViewIds.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.footerIcon;
      ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is the last check; a wrong root type throws ClassCastException
      // after all lookups pass.
      return new FirmwareUpdateInProgressViewBinding((CoordinatorLayout) rootView, contentLayout,
          statusIcon, statusText, progressLayout, cancelButton, versionText, percentText, timeText,
          progressBar, progressGroup, doneGroup, doneIcon, imageContainer, footerLayout, footerIcon,
          footerText, toolbar);
    }
    // id still holds the failed lookup because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
