/*
 * Binds devices_in_range_layout, a CoordinatorLayout root with a ConstraintLayout content area, a
 * RecyclerView, a text view and a toolbar. bind searches four ids in order, throws naming the
 * first one not found, and otherwise stores the views in final fields. Both inflate overloads
 * create the layout and then run the same bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DevicesInRangeLayoutBinding implements ViewBinding {
  private final CoordinatorLayout rootLayout;

  /**
   * Found by id under the root, unlike the root itself, which is only cast.
   */
  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final TextView text;

  public final Toolbar toolbar;

  private DevicesInRangeLayoutBinding(CoordinatorLayout rootLayout,
      ConstraintLayout contentLayout, RecyclerView recyclerView, TextView text,
      Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * id is assigned before each search, so after a break it holds the id whose lookup came back
   * null.
   */
  public static DevicesInRangeLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inRangeContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Uses the shared recyclerView id; the search is limited to rootView's children.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.inRangeText;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DevicesInRangeLayoutBinding((CoordinatorLayout) rootView,
          contentLayout, recyclerView, text, toolbar);
    }
    // Example: if inRangeContentLayout and recyclerView are found but inRangeText is not, the
    // message names inRangeText and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DevicesInRangeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicesInRangeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root that bind casts; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.devices_in_range_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
