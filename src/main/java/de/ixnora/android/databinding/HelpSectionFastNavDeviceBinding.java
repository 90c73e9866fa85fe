/*
 * Binds help_section_fast_nav_device into a required parent. inflate attaches the layout there,
 * bind reads three views from that parent, and getRoot then returns it.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpSectionFastNavDeviceBinding implements ViewBinding {
  private final View rootView;

  public final ImageView btnName;

  public final View horizontalDivider;

  public final ImageView nameDevice;

  private HelpSectionFastNavDeviceBinding(View rootView, ImageView btnName,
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

  public static HelpSectionFastNavDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflating, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, because a non-null root is given without an attach flag.
    inflater.inflate(R.layout.help_section_fast_nav_device, parent);
    return bind(parent);
  }

  public static HelpSectionFastNavDeviceBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Checked in the order btn_name, horizontal_divider, name_device. id always holds the one
      // being tried, so the error reports the first absent view.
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

      // Reached only when all three lookups returned non-null. The root is kept as a plain View,
      // so no cast can fail.
      return new HelpSectionFastNavDeviceBinding(rootView, btnName, horizontalDivider, nameDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
