/*
 * Binds the maintenance_transponders_list_view layout: a CoordinatorLayout root holding a floating
 * action button, a fast-scroll RecyclerView and a toolbar. inflate creates the tree and passes it
 * to bind. bind checks the three ids in order and either returns a binding with all three views
 * set or throws naming the first id not found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

public final class MaintenanceTranspondersListViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it supplies views already checked for null.
   */
  private MaintenanceTranspondersListViewBinding(@NonNull CoordinatorLayout root,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.floatingActionButton = floatingActionButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MaintenanceTranspondersListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceTranspondersListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here unless attachToParent is true, in which case it must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.maintenance_transponders_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceTranspondersListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.transponders_list_fab;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.transponders_list_recycler_view;
      // The value is cast to the library's FastScrollRecyclerView on assignment, so the view with
      // this id must be of that class or a subclass, or a ClassCastException is thrown here.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The shared toolbar id is accepted only if a matching view lies beneath this root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MaintenanceTranspondersListViewBinding((CoordinatorLayout) rootView,
          floatingActionButton, recyclerView, toolbar);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, the
    // toolbar's id is used when the button and the list exist but the toolbar does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
