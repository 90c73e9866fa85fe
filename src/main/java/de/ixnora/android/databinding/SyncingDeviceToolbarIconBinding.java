/*
 * Inflates or wraps the syncing_device_toolbar_icon layout and keeps typed references to its
 * FrameLayout root, a TextView and an ImageView. Both inflate overloads lead into bind, which
 * finds each child by id once, so callers read the fields instead of searching the tree again.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class SyncingDeviceToolbarIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root a second time rather than looking up a child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView iconView;

  private SyncingDeviceToolbarIconBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView labelView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.labelView = labelView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncingDeviceToolbarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root gets layout params from it, and addView
   * attaches it afterwards. If attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static SyncingDeviceToolbarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.syncing_device_toolbar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncingDeviceToolbarIconBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // Throws ClassCastException if the given view is not a FrameLayout, before any child lookup
      // runs.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.labelView;
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new SyncingDeviceToolbarIconBinding((FrameLayout) rootView, frameLayout, labelView,
          iconView);
    }
    // Only the first missing id is reported. If labelView is found but iconView is not, id still
    // holds R.id.iconView here, and getResourceName turns it into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
