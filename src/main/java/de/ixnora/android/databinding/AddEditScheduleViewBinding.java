/*
 * Binds the add_edit_schedule_view layout, rooted at a CoordinatorLayout, to four views: a
 * FabMenuView, a FloatingActionButton, a Toolbar and a RecyclerView. inflate creates the tree and
 * passes its root to bind. bind searches the ids in the order fab_menu, main_fab, toolbar,
 * week_schedule_recycler_view and builds the binding only when all four are found. The first
 * absent id ends the lookup with a NullPointerException naming it.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ixnora.android.ui.screen.widget.fab.FabMenuView;

import de.ixnora.android.R;

public final class AddEditScheduleViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like the other fields, set once in the constructor and never reassigned, so it keeps pointing
   * at the view from the tree bind was given.
   */
  @NonNull
  public final FabMenuView fabMenu;

  @NonNull
  public final FloatingActionButton mainFab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView weekScheduleRecyclerView;

  private AddEditScheduleViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FabMenuView fabMenu, @NonNull FloatingActionButton mainFab,
      @NonNull Toolbar toolbar, @NonNull RecyclerView weekScheduleRecyclerView) {
    this.rootView = rootView;
    this.fabMenu = fabMenu;
    this.mainFab = mainFab;
    this.toolbar = toolbar;
    this.weekScheduleRecyclerView = weekScheduleRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root stays detached and the caller adds it later; with true it
   * is added to parent before binding, so parent must then be non-null.
   */
  @NonNull
  public static AddEditScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_edit_schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditScheduleViewBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.fab_menu;
      FabMenuView fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.main_fab;
      FloatingActionButton mainFab = ViewBindings.findChildViewById(rootView, id);
      if (mainFab == null) {
        break missingId;
      }

      // The toolbar id is shared with other layouts in this package; the search is limited to the
      // children of this root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.week_schedule_recycler_view;
      RecyclerView weekScheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weekScheduleRecyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type fails this cast with
      // ClassCastException.
      return new AddEditScheduleViewBinding((CoordinatorLayout) rootView, fabMenu, mainFab, toolbar,
          weekScheduleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
