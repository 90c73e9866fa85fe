/*
 * Binds the schedule_details_view screen layout: a CoordinatorLayout root holding a toolbar and a
 * RecyclerView. Both inflate methods hand the new tree to bind. bind looks up the two children,
 * the toolbar first, and throws with the missing ID's name if either is absent.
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

import de.ixnora.android.R;

@SuppressWarnings("ALL")
public final class ScheduleDetailsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The list view of the screen; this binding only finds it, and giving it an adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ScheduleDetailsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given the parent only for layout params; attaching, when requested, is done
   * afterwards through addView, which needs a non-null parent.
   */
  @NonNull
  public static ScheduleDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the ID of the current lookup, so a break leaves it naming the missing view; if both
   * views are absent, only toolbar is reported, because it is checked first.
   */
  @NonNull
  public static ScheduleDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ScheduleDetailsViewBinding((CoordinatorLayout) rootView, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
