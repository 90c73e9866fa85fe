/*
 * Binds devices_in_range_toolbar_icon, a FrameLayout root holding an icon frame and a text view.
 * bind looks up two ids, throws naming the first missing one, and returns a holder in which the
 * root is both getRoot's result and the container field.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DevicesInRangeToolbarIconBinding implements ViewBinding {
  private final FrameLayout rootLayout;

  public final FrameLayout iconFrame;

  /**
   * Same object as the root: bind takes it from rootView by cast, with no id lookup.
   */
  public final FrameLayout container;

  public final TextView iconText;

  private DevicesInRangeToolbarIconBinding(FrameLayout rootLayout,
      FrameLayout iconFrame, FrameLayout container, TextView iconText) {
    this.rootLayout = rootLayout;
    this.iconFrame = iconFrame;
    this.container = container;
    this.iconText = iconText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static DevicesInRangeToolbarIconBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inRangeIconFrame;
      FrameLayout iconFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      // Cast rather than searched, so the only failure here is a root that is not a FrameLayout,
      // which throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.inRangeIconText;
      TextView iconText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // container is passed twice, filling both the root slot and the container slot.
      return new DevicesInRangeToolbarIconBinding(container, iconFrame, container, iconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DevicesInRangeToolbarIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicesInRangeToolbarIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.devices_in_range_toolbar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
