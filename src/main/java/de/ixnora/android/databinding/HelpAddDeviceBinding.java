/*
 * Binds the help_add_device layout by inflating it straight into a required parent and then
 * binding the parent itself. As a result, getRoot returns that parent rather than a view of this
 * layout. bind checks three ids and throws, naming the first absent one.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpAddDeviceBinding implements ViewBinding {
  private final View rootView;

  /**
   * Filled from id btn_name; the field name does not follow the id.
   */
  public final ImageView firstImage;

  public final View horizontalDivider;

  /**
   * Filled from id name_device.
   */
  public final ImageView secondImage;

  private HelpAddDeviceBinding(View rootView, ImageView firstImage,
      View horizontalDivider, ImageView secondImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.horizontalDivider = horizontalDivider;
    this.secondImage = secondImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpAddDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected up front, because the layout is always added into a parent and this class offers no
    // inflate without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no flag, the inflater attaches the views to parent, so bind
    // searches the parent's subtree.
    inflater.inflate(R.layout.help_add_device, parent);
    return bind(parent);
  }

  public static HelpAddDeviceBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_name;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.name_device;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new HelpAddDeviceBinding(rootView, firstImage, horizontalDivider, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
