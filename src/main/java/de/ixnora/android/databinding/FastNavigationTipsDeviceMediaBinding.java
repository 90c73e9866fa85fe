/*
 * Binds the fast_navigation_tips_device_media layout, which is inflated straight into a
 * caller-supplied parent rather than as a standalone tree. That parent serves as the root: bind
 * searches it for a device image, a media view and an image stored as tipImage, and getRoot
 * returns the parent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class FastNavigationTipsDeviceMediaBinding implements ViewBinding {
  private final View rootView;

  public final ImageView deviceImage;

  public final View mediaView;

  public final ImageView tipImage;

  private FastNavigationTipsDeviceMediaBinding(View rootView,
      ImageView deviceImage, View mediaView, ImageView tipImage) {
    this.rootView = rootView;
    this.deviceImage = deviceImage;
    this.mediaView = mediaView;
    this.tipImage = tipImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FastNavigationTipsDeviceMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is mandatory because the inflated views are added straight into it and bind then
    // searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so its return value is not kept; bind runs on
    // parent instead.
    inflater.inflate(R.layout.fast_navigation_tips_device_media, parent);
    return bind(parent);
  }

  public static FastNavigationTipsDeviceMediaBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deviceImage;
      ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.mediaView;
      View mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // tipImage is looked up under the mediaImage id, so a failure for this field is reported as
      // mediaImage.
      id = R.id.mediaImage;
      ImageView tipImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, so any container type can serve as
      // parent.
      return new FastNavigationTipsDeviceMediaBinding(rootView, deviceImage, mediaView, tipImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
