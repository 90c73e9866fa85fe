/*
 * Binds the sync_devices_list_view layout, a CoordinatorLayout root holding a RecyclerView and a
 * Toolbar. The inflate overloads build the tree and pass it to bind, which looks up both children
 * and throws with the resource name of whichever is missing first.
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

public final class SyncDevicesListViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final Toolbar toolbar;

  private SyncDevicesListViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView devicesList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.devicesList = devicesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncDevicesListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncDevicesListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.sync_devices_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncDevicesListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // devicesList is checked first, so if both views are missing the message names devicesList.
    missingId: {
      id = R.id.devicesList;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new SyncDevicesListViewBinding((CoordinatorLayout) rootView, devicesList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
