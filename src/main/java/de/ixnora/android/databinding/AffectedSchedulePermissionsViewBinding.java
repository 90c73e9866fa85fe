/*
 * Binds the views of the affected_schedule_permissions_view resource. The root is a
 * CoordinatorLayout holding a fast-scroll list, a button and a toolbar. Both inflate overloads end
 * in bind, which requires all three children. It stops at the first one missing and reports that
 * view by resource name in a NullPointerException.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

public final class AffectedSchedulePermissionsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.permissionsRecyclerView and cast to the fast-scroll subclass, so a plain
   * RecyclerView under that id fails the cast.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  /**
   * Filled from R.id.permissionButton.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller.
   */
  private AffectedSchedulePermissionsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull Button button,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffectedSchedulePermissionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffectedSchedulePermissionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind searches the right tree.
    View root = inflater.inflate(R.layout.affected_schedule_permissions_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffectedSchedulePermissionsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both permissionsRecyclerView and toolbar are missing, only
      // permissionsRecyclerView is named.
      id = R.id.permissionsRecyclerView;
      FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.permissionButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new AffectedSchedulePermissionsViewBinding((CoordinatorLayout) rootView, recyclerView,
          button, toolbar);
    }
    // id still holds the failed lookup, since the block is left only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
