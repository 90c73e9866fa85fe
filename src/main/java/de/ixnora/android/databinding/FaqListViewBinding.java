/*
 * Holds the faq_list_view layout's root plus its list container and toolbar. inflate builds and
 * optionally attaches the tree, then delegates to bind, which can also be called on a view
 * inflated elsewhere as long as both ids sit under it.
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

import de.ixnora.android.R;

public final class FaqListViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout listLayout;

  public final Toolbar toolbar;

  private FaqListViewBinding(CoordinatorLayout rootView, LinearLayout listLayout,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FaqListViewBinding inflate(LayoutInflater inflater) {
    // Single-argument form: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FaqListViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaqListViewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Two lookups; with listLayout missing the toolbar is never checked and the message names
    // listLayout.
    missingId: {
      id = R.id.listLayout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FaqListViewBinding((CoordinatorLayout) rootView, listLayout, toolbar);
    }
    // id holds the last id tried, which is the missing one, since every break directly follows its
    // own id assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
