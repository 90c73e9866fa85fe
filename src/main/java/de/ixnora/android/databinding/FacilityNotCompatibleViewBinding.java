/*
 * Binds the inflated facility_not_compatible_view layout to typed fields. inflate builds the view
 * tree from the layout resource, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up four child views by id and stores them with the root in one immutable holder, so
 * callers use the public fields instead of repeated lookups. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a layout edit that drops one of
 * these ids surfaces at bind time.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

public final class FacilityNotCompatibleViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout container;

  public final FastScrollRecyclerView recyclerView;

  public final LinearLayout emptyLayout;

  public final Toolbar toolbar;

  private FacilityNotCompatibleViewBinding(CoordinatorLayout rootView,
      LinearLayout container, FastScrollRecyclerView recyclerView,
      LinearLayout emptyLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FacilityNotCompatibleViewBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static FacilityNotCompatibleViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so parent only supplies layout params; attaching is
    // left to addView below, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.facility_not_compatible_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FacilityNotCompatibleViewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding that view's id, so only a
    // full set of views reaches the return. Lookups run in field order: with container and
    // recyclerView both missing, container is the one reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView =
          (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new FacilityNotCompatibleViewBinding((CoordinatorLayout) rootView, container,
          recyclerView, emptyLayout, toolbar);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
