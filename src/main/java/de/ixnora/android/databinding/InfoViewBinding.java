/*
 * Binds the thirteen children of the info layout, which sit under a coordinator root, to typed
 * fields. Several fields differ from their layout ids: divider, subtitleView and titleView are
 * found under infoDivider, infoSubtitleView and infoTitleView. inflate builds the layout, and bind
 * resolves every child, stopping with a NullPointerException at the first one it cannot find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class InfoViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayoutCompat buttonBar;

  @NonNull
  public final TextView descriptionView;

  /**
   * This field is looked up by R.id.infoDivider, not R.id.divider, so renaming that id in the
   * layout also requires changing the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView iconView;

  /**
   * This is a ConstraintLayout Group, and bind requires it to be present in the same way as any
   * visible child.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView statusView;

  /**
   * This field is bound from R.id.infoSubtitleView.
   */
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is bound from R.id.infoTitleView.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Parameter order follows bind's lookup order, not the order in which the fields are declared.
   * Many parameters are TextViews, so reordering them on only one side still compiles but silently
   * assigns the wrong views.
   */
  private InfoViewBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull View divider, @NonNull Group infoGroup, @NonNull TextView descriptionView,
      @NonNull TextView footerView, @NonNull TextView labelView, @NonNull TextView statusView,
      @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull TextView valueView, @NonNull LinearLayoutCompat buttonBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.infoGroup = infoGroup;
    this.descriptionView = descriptionView;
    this.footerView = footerView;
    this.labelView = labelView;
    this.statusView = statusView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.buttonBar = buttonBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.info with attachToRoot false. A non-null parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, so parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks start with actionButton. A layout missing both actionButton and toolbar reports
      // actionButton, because the block is left at the first gap.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.infoDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoGroup;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.infoSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.infoTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      LinearLayoutCompat buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // findChildViewById searches only below this root, so other layouts that also use
      // R.id.toolbar do not affect this lookup.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise the cast throws a ClassCastException after
      // all the lookups have succeeded.
      return new InfoViewBinding((CoordinatorLayout) rootView, actionButton, divider, infoGroup,
          descriptionView, footerView, labelView, statusView, iconView, subtitleView, titleView,
          valueView, buttonBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
