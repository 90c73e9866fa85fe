/*
 * Binds the device_list_view layout, whose root is a CoordinatorLayout, to typed fields. bind
 * checks eight ids in a fixed order under the root, throws naming the first one that is absent,
 * and otherwise stores the views in final fields. One of those ids marks an included layout, which
 * is handed to FilterSelectorViewBinding.bind so callers reach its children through the nested
 * filterSelector binding. Both inflate overloads build the layout and then run the same bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

public final class DeviceListViewBinding implements ViewBinding {
  private final CoordinatorLayout rootLayout;

  public final FloatingActionButton actionButton;

  public final FrameLayout frame;

  public final FastScrollRecyclerView recyclerView;

  public final LinearLayout linearLayout;

  public final RelativeLayout relativeLayout;

  /**
   * Nested binding built from the view found under deviceListFilterSelector; it is not a view
   * itself.
   */
  public final FilterSelectorViewBinding filterSelector;

  public final ImageView image;

  public final Toolbar toolbar;

  private DeviceListViewBinding(CoordinatorLayout rootLayout,
      FloatingActionButton actionButton, FrameLayout frame,
      FastScrollRecyclerView recyclerView, LinearLayout linearLayout,
      RelativeLayout relativeLayout, FilterSelectorViewBinding filterSelector, ImageView image,
      Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.frame = frame;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.filterSelector = filterSelector;
    this.image = image;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  /**
   * The id variable is set before each search so that, after a break, it names the view that was
   * not found.
   */
  public static DeviceListViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.deviceListActionButton;
      FloatingActionButton actionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.deviceListFrame;
      FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Uses the plain recyclerView id rather than a deviceList-prefixed one; the search covers
      // only rootView's children.
      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.deviceListLinearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.deviceListRelativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.deviceListFilterSelector;
      // Looked up as a plain View because it is only passed to the nested bind below.
      View filterSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectorView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that was found.
      FilterSelectorViewBinding filterSelector = FilterSelectorViewBinding.bind(filterSelectorView);

      id = R.id.deviceListImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A root of another class throws
      // ClassCastException rather than the missing-view exception.
      return new DeviceListViewBinding((CoordinatorLayout) rootView, actionButton, frame, recyclerView,
          linearLayout, relativeLayout, filterSelector, image, toolbar);
    }
    // Example: if every view up to deviceListImage is found but the toolbar is not, id still
    // equals R.id.toolbar and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeviceListViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceListViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts.
    // Attaching, when requested, happens through addView next and needs a non-null parent.
    View root = inflater.inflate(R.layout.device_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
