/*
 * Binds the items toolbar layout to typed fields: a constraint root with background, divider,
 * search, barrier, title, subtitle and icon children. toolbarLayout and the private root are the
 * same ConstraintLayout, taken by casting and not by lookup. inflate builds the layout, and bind
 * resolves the children in order, throwing a NullPointerException at the first missing id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ItemsToolbarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * This is a constraint Barrier, and bind requires it under R.id.endBarrier in the same way as
   * any visible child.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * This field holds the same object that getRoot returns; it is never searched for by id.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * titleView and subtitleView are adjacent TextView parameters, so swapping them in the call
   * compiles and silently exchanges the two views.
   */
  private ItemsToolbarViewBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull ConstraintLayout toolbarLayout, @NonNull View dividerView,
      @NonNull SearchView searchView, @NonNull Barrier endBarrier, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.toolbarLayout = toolbarLayout;
    this.dividerView = dividerView;
    this.searchView = searchView;
    this.endBarrier = endBarrier;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own ConstraintLayout root.
    View root = inflater.inflate(R.layout.items_toolbar, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsToolbarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast comes after the backgroundView lookup. So when background is missing, that id is
      // reported first, before a wrong root type could raise a ClassCastException.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      // The title, subtitle and icon are bound from the toolbar-prefixed ids, not from
      // R.id.titleView and the like.
      id = R.id.toolbarTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbarSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.toolbarIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root parameter and toolbarLayout receive the same ConstraintLayout instance.
      return new ItemsToolbarViewBinding((ConstraintLayout) rootView, backgroundView,
          toolbarLayout, dividerView, searchView, endBarrier, titleView, subtitleView, iconView);
    }
    // getResourceName gives a package:type/entry name. For example, a missing search view is
    // reported with a name ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
