/*
 * Binds add_devices_layout: a CoordinatorLayout root holding a nested no-Bluetooth scene, a
 * content FrameLayout, an inner CoordinatorLayout and a toolbar. inflate builds the tree and
 * passes it to bind, which resolves each child by id in order and reports the first missing one by
 * resource name. The sceneNoBluetooth child is wrapped in its own
 * AddDevicesSceneNoBluetoothBinding, whose lookups run before the rest of this layout's.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class AddDevicesLayoutBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AddDevicesSceneNoBluetoothBinding sceneNoBluetooth;

  public final FrameLayout contentFrame;

  public final CoordinatorLayout coordinator;

  public final Toolbar toolbar;

  private AddDevicesLayoutBinding(final CoordinatorLayout rootView,
      final AddDevicesSceneNoBluetoothBinding sceneNoBluetooth,
      final FrameLayout contentFrame, final CoordinatorLayout coordinator,
      final Toolbar toolbar) {
    this.rootView = rootView;
    this.sceneNoBluetooth = sceneNoBluetooth;
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AddDevicesLayoutBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddDevicesLayoutBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false and adds the root itself when asked, so parent must be
    // non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.add_devices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is sceneNoBluetooth, contentFrame, coordinator, toolbar, and the id of the first
   * null result goes into the NullPointerException.
   */
  public static AddDevicesLayoutBinding bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sceneNoBluetooth;
      final View sceneNoBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (sceneNoBluetooth == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the scene throws from there, naming
      // that view, before contentFrame is checked.
      final AddDevicesSceneNoBluetoothBinding sceneNoBluetoothBinding = AddDevicesSceneNoBluetoothBinding.bind(sceneNoBluetooth);

      id = R.id.contentFrame;
      final FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.coordinator;
      final CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new AddDevicesLayoutBinding((CoordinatorLayout) rootView, sceneNoBluetoothBinding,
          contentFrame, coordinator, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
