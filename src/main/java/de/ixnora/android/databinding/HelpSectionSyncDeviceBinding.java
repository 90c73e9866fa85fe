/*
 * Binds help_section_sync_device by inflating it into a required parent. It then reads three
 * views, two images and a divider, back out of that parent, which getRoot returns.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpSectionSyncDeviceBinding implements ViewBinding {
  private final View rootView;

  public final ImageView btnName;

  /**
   * Kept as a plain View, so any view type with id horizontal_divider is accepted.
   */
  public final View horizontalDivider;

  public final ImageView nameDevice;

  private HelpSectionSyncDeviceBinding(View rootView, ImageView btnName,
      View horizontalDivider, ImageView nameDevice) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.horizontalDivider = horizontalDivider;
    this.nameDevice = nameDevice;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpSectionSyncDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Refused early; without a parent there is nothing to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately, since a non-null root is passed; bind then gets the parent.
    inflater.inflate(R.layout.help_section_sync_device, parent);
    return bind(parent);
  }

  public static HelpSectionSyncDeviceBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Order matters only for the error. If both btn_name and name_device are absent, the message
      // names btn_name, because the first failure breaks out.
      id = R.id.btn_name;
      ImageView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.name_device;
      ImageView nameDevice = ViewBindings.findChildViewById(rootView, id);
      if (nameDevice == null) {
        break missingId;
      }

      return new HelpSectionSyncDeviceBinding(rootView, btnName, horizontalDivider, nameDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
