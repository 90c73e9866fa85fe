/*
 * Binds set_permissions_target_view: a CoordinatorLayout with a FloatingActionButton, a
 * FastScrollRecyclerView, a subtitle TextView, a SelectionControlsView, a Toolbar and a
 * ToolbarWithSubtitleView. Both inflate overloads end in bind, which resolves these six children
 * by ID. Some field names differ from their IDs: fab comes from target_fab and recyclerView from
 * target_list. A missing child raises a NullPointerException naming its ID.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.ui.screen.widget.SelectionControlsView;
import de.ixnora.android.ui.screen.widget.ToolbarWithSubtitleView;

import de.ixnora.android.R;

public final class SetPermissionsTargetViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  public final FastScrollRecyclerView recyclerView;

  public final TextView subtitleText;

  public final SelectionControlsView selectionControls;

  public final Toolbar toolbar;

  public final ToolbarWithSubtitleView toolbarWithSubtitle;

  /**
   * Here the parameter order matches the lookup order in bind.
   */
  private SetPermissionsTargetViewBinding(CoordinatorLayout rootView,
      FloatingActionButton fab, FastScrollRecyclerView recyclerView,
      TextView subtitleText, SelectionControlsView selectionControls,
      Toolbar toolbar, ToolbarWithSubtitleView toolbarWithSubtitle) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.selectionControls = selectionControls;
    this.toolbar = toolbar;
    this.toolbarWithSubtitle = toolbarWithSubtitle;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SetPermissionsTargetViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters while inflating. The view is attached by hand when
   * attachToParent is true, so parent must then be non-null.
   */
  public static SetPermissionsTargetViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_permissions_target_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SetPermissionsTargetViewBinding bind(View rootView) {
    // id tracks the current lookup. If selection_controls is missing, target_fab, target_list and
    // subtitle_text have been found, the break leaves id at R.id.selection_controls, and neither
    // toolbar is searched.
    int id;
    missingId: {
      id = R.id.target_fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.target_list;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but of another class causes ClassCastException here rather than a null
      // result.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.selection_controls;
      SelectionControlsView selectionControls = ViewBindings.findChildViewById(rootView, id);
      if (selectionControls == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_with_subtitle;
      ToolbarWithSubtitleView toolbarWithSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new SetPermissionsTargetViewBinding((CoordinatorLayout) rootView, fab, recyclerView,
          subtitleText, selectionControls, toolbar, toolbarWithSubtitle);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
