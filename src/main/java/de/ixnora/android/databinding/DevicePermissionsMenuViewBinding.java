/*
 * Binds device_permissions_menu_view, a ConstraintLayout holding three FabMenuItemView items, to
 * final fields. bind looks the three ids up in order, throws naming the first missing one, and
 * casts the root only after all three are found. inflate creates the layout, attaches it only on
 * request and then runs bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.widget.fab.FabMenuItemView;

import de.ixnora.android.R;

public final class DevicePermissionsMenuViewBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  /**
   * Each item field must resolve to a FabMenuItemView; a different view class under the same id
   * fails the cast.
   */
  public final FabMenuItemView firstItem;

  public final FabMenuItemView secondItem;

  public final FabMenuItemView thirdItem;

  private DevicePermissionsMenuViewBinding(
      ConstraintLayout rootLayout, FabMenuItemView firstItem,
      FabMenuItemView secondItem, FabMenuItemView thirdItem) {
    this.rootLayout = rootLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static DevicePermissionsMenuViewBinding bind(View rootView) {
    int id;
    // id tracks the current lookup so the throw after the block names the missing view. For
    // example, if the first item exists and the second does not, the message names
    // permissionsMenuSecondItem and the third is never searched.
    missingId: {
      id = R.id.permissionsMenuFirstItem;
      FabMenuItemView firstItem = (FabMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.permissionsMenuSecondItem;
      FabMenuItemView secondItem = (FabMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.permissionsMenuThirdItem;
      FabMenuItemView thirdItem = (FabMenuItemView) ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      return new DevicePermissionsMenuViewBinding(
          (ConstraintLayout) rootView, firstItem, secondItem, thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DevicePermissionsMenuViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePermissionsMenuViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.device_permissions_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
