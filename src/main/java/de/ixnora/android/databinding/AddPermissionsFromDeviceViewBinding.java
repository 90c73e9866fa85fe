/*
 * Binds the add_permissions_from_device_view layout, rooted at a CoordinatorLayout, to four views:
 * a FloatingActionButton, a FastScrollRecyclerView from the simplecityapps fast-scroll library,
 * the app's SelectionControlsView and a Toolbar. inflate builds the tree and passes its root to
 * bind. bind resolves add_fab, device_list, selection_controls_view and toolbar in that order and
 * builds the binding only when all four are found. The first absent id ends bind with a
 * NullPointerException naming it.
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

import de.ixnora.android.ui.screen.widget.SelectionControlsView;

import de.ixnora.android.R;

public final class AddPermissionsFromDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  /**
   * Typed as FastScrollRecyclerView: a plain RecyclerView under the device_list id would pass the
   * null check in bind but fail with ClassCastException on assignment.
   */
  @NonNull
  public final FastScrollRecyclerView deviceList;

  @NonNull
  public final SelectionControlsView selectionControlsView;

  @NonNull
  public final Toolbar toolbar;

  private AddPermissionsFromDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull FastScrollRecyclerView deviceList,
      @NonNull SelectionControlsView selectionControlsView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.deviceList = deviceList;
    this.selectionControlsView = selectionControlsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPermissionsFromDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; the root is added to parent afterwards only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static AddPermissionsFromDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_permissions_from_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPermissionsFromDeviceViewBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.device_list;
      FastScrollRecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.selection_controls_view;
      SelectionControlsView selectionControlsView = ViewBindings.findChildViewById(rootView, id);
      if (selectionControlsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a CoordinatorLayout fails
      // this cast with ClassCastException.
      return new AddPermissionsFromDeviceViewBinding((CoordinatorLayout) rootView, addFab,
          deviceList, selectionControlsView, toolbar);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
