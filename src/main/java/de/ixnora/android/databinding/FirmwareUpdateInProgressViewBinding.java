/*
 * Binds firmware_update_in_progress_view: a CoordinatorLayout root and seventeen child views,
 * including a toolbar. inflate builds and optionally attaches the tree, then bind looks up every
 * child in a fixed order and passes them to the constructor by position. Two androidx Group
 * helpers are bound too; a Group applies its visibility to the views it references, which the
 * layout decides. If a layout change removes any of the seventeen ids, bind throws at the first
 * missing one in lookup order.
 */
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

import de.ixnora.android.R;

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

  /**
   * Filled from the container id, not from an id named after this field.
   */
  public final ConstraintLayout progressLayout;

  public final Group progressGroup;

  public final ImageView statusIcon;

  public final TextView statusText;

  public final Toolbar toolbar;

  public final TextView timeText;

  public final TextView versionText;

  /**
   * Parameter order differs from field declaration order, and bind passes arguments in this
   * constructor order, so adding a view means updating the parameter list, the assignments and the
   * call together.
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
    // attachToRoot false leaves attaching to addView below; parent only supplies layout params.
    View root = inflater.inflate(R.layout.firmware_update_in_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FirmwareUpdateInProgressViewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Seventeen lookups in this order: contentLayout, statusIcon, statusText, container,
    // cancelButton, versionText, percentText, timeText, progressBar, progressGroup, doneGroup,
    // doneIcon, imageContainer, footerLayout, footerIcon, footerText, toolbar. If timeText and
    // toolbar are both missing, only timeText is reported.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // progressLayout is read from the container id and cast to ConstraintLayout, so an error for
      // this field names container.
      id = R.id.container;
      ConstraintLayout progressLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A Group is itself a View with an id in the tree, so it is found the same way as ordinary
      // children.
      id = R.id.progressGroup;
      Group progressGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.doneGroup;
      Group doneGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (doneGroup == null) {
        break missingId;
      }

      id = R.id.doneIcon;
      ImageView doneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (doneIcon == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order; swapping two
      // views of the same type, such as statusText and versionText, would still compile but would
      // store the wrong views.
      return new FirmwareUpdateInProgressViewBinding((CoordinatorLayout) rootView, contentLayout,
          statusIcon, statusText, progressLayout, cancelButton, versionText, percentText, timeText,
          progressBar, progressGroup, doneGroup, doneIcon, imageContainer, footerLayout, footerIcon,
          footerText, toolbar);
    }
    // Reached only through a break, with id set to the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
