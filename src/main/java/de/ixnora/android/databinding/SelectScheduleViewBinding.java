/*
 * Binds select_schedule_view: a CoordinatorLayout root with a FloatingActionButton, a RecyclerView
 * and a Toolbar. Both inflate overloads end in bind. bind looks up the children in the order fab,
 * recycler_view, toolbar and stops at the first one that is absent. That order decides which ID
 * the exception reports when several are missing.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ixnora.android.R;

public final class SelectScheduleViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private SelectScheduleViewBinding(CoordinatorLayout rootView,
      FloatingActionButton fab, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SelectScheduleViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout parameters, then adds the view
   * itself when attachToParent is true. In that case parent must not be null.
   */
  public static SelectScheduleViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectScheduleViewBinding bind(View rootView) {
    // id always holds the ID currently being looked up. If both recycler_view and toolbar are
    // missing, the break after the recycler_view lookup ends the search, so only recycler_view is
    // named in the exception.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a CoordinatorLayout.
      return new SelectScheduleViewBinding((CoordinatorLayout) rootView, fab, recyclerView,
          toolbar);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
