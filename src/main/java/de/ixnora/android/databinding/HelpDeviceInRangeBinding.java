/*
 * Binds one ImageView of help_device_in_range, inflated into a required parent that is also the
 * value getRoot returns.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpDeviceInRangeBinding implements ViewBinding {
  private final View rootView;

  /**
   * Looked up under id imageview_in_range, although the field is named imageview.
   */
  public final ImageView imageview;

  private HelpDeviceInRangeBinding(View rootView, ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpDeviceInRangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked first, so a null parent fails with a plain NullPointerException before the inflater
    // runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and the returned binding wraps that parent.
    inflater.inflate(R.layout.help_device_in_range, parent);
    return bind(parent);
  }

  public static HelpDeviceInRangeBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageview_in_range;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      return new HelpDeviceInRangeBinding(rootView, imageview);
    }
    // Only one lookup can fail, so this always names imageview_in_range.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
