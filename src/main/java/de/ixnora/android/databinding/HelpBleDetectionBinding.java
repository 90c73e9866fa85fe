/*
 * Binds the single ImageView of the help_ble_detection layout. The layout is first inflated into a
 * caller-given parent, which then serves as the binding's root.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpBleDetectionBinding implements ViewBinding {
  private final View rootView;

  public final ImageView imageview;

  private HelpBleDetectionBinding(View rootView, ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpBleDetectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is refused with a NullPointerException naming it, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; bind is then handed the parent, not the inflated
    // layout.
    inflater.inflate(R.layout.help_ble_detection, parent);
    return bind(parent);
  }

  public static HelpBleDetectionBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      return new HelpBleDetectionBinding(rootView, imageview);
    }
    // The thrown message then ends in id/imageview, the only id this layout checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
