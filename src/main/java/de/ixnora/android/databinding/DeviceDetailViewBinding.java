/*
 * Binds every view of the device detail layout to a typed final field, so callers reach each view
 * directly instead of looking it up again. Callers either inflate the layout through one of the
 * inflate methods, which pass the new root on to bind, or hand an existing root straight to bind.
 * bind looks up each required child by id in a fixed order, casts it to its declared type, and
 * throws on the first one it cannot find. A binding object therefore exists only when all
 * twenty-two child views were found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.ui.screen.widget.fab.FabMenuView;

import de.ixnora.android.R;

public final class DeviceDetailViewBinding implements ViewBinding {
  /**
   * Root of the inflated or supplied layout, cast to CoordinatorLayout in bind and handed back by
   * getRoot.
   */
  private final CoordinatorLayout rootView;

  public final Button button;

  public final ImageView footerImage;

  public final ImageView headerImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView menuIcon;

  public final ImageView navigationIcon;

  public final TextView headingText;

  public final ImageView primaryImage;

  public final TextView subtitleText;

  public final LinearLayout contentLayout;

  /**
   * Kept as a plain View because bind does no narrower cast for this id.
   */
  public final View divider;

  public final LinearLayout bottomLayout;

  public final FastScrollRecyclerView recyclerView;

  public final FabMenuView fabMenu;

  public final ProgressBar progressBar;

  public final ImageView secondaryImage;

  public final ImageView statusIcon;

  public final FrameLayout overlayContainer;

  public final ImageView thumbnailImage;

  public final TextView titleText;

  public final Toolbar toolbar;

  public final ImageView actionIcon;

  /**
   * Private, so bind is the only place that builds an instance, and only after every argument has
   * passed its null check.
   */
  private DeviceDetailViewBinding(CoordinatorLayout rootView, Button button,
      ImageView footerImage, ImageView headerImage, CollapsingToolbarLayout collapsingToolbar,
      ImageView menuIcon, ImageView navigationIcon, TextView headingText,
      ImageView primaryImage, TextView subtitleText, LinearLayout contentLayout,
      View divider, LinearLayout bottomLayout, FastScrollRecyclerView recyclerView,
      FabMenuView fabMenu, ProgressBar progressBar, ImageView secondaryImage,
      ImageView statusIcon, FrameLayout overlayContainer, ImageView thumbnailImage,
      TextView titleText, Toolbar toolbar, ImageView actionIcon) {
    this.rootView = rootView;
    this.button = button;
    this.footerImage = footerImage;
    this.headerImage = headerImage;
    this.collapsingToolbar = collapsingToolbar;
    this.menuIcon = menuIcon;
    this.navigationIcon = navigationIcon;
    this.headingText = headingText;
    this.primaryImage = primaryImage;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.fabMenu = fabMenu;
    this.progressBar = progressBar;
    this.secondaryImage = secondaryImage;
    this.statusIcon = statusIcon;
    this.overlayContainer = overlayContainer;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.actionIcon = actionIcon;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached and gets no layout params
   * from a parent.
   */
  public static DeviceDetailViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceDetailViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.device_detail_view, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. The final cast to CoordinatorLayout throws
   * ClassCastException if the root is another type, even when every child is found.
   */
  public static DeviceDetailViewBinding bind(View rootView) {
    // Each lookup records its id so the failing one can be reported after the block.
    int id;
    // Every null check breaks out of this labeled block to the error path after it. Only a lookup
    // run that finds all views reaches the return inside.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the descendants of rootView. Each cast throws
      // ClassCastException if the id names a view of another class.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.navigation_icon;
      ImageView navigationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.primary_image;
      ImageView primaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView =
          (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FabMenuView fabMenu = (FabMenuView) ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondary_image;
      ImageView secondaryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null, so every field of the new
      // binding is set.
      return new DeviceDetailViewBinding((CoordinatorLayout) rootView, button, footerImage,
          headerImage, collapsingToolbar, menuIcon, navigationIcon, headingText, primaryImage,
          subtitleText, contentLayout, divider, bottomLayout, recyclerView, fabMenu, progressBar,
          secondaryImage, statusIcon, overlayContainer, thumbnailImage, titleText, toolbar,
          actionIcon);
    }
    // id still holds the id whose lookup failed, since each id is assigned just before its check.
    // For example, if footer_image is absent, id was set to R.id.footer_image at that step and the
    // break followed at once, so the message names that view. getResourceName gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
