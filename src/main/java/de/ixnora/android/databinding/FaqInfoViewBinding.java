/*
 * Wraps the faq_info_view layout: inflate creates it from the resource and passes the root to
 * bind, which resolves a title text, a content text and a toolbar by id and stores them with the
 * CoordinatorLayout root. The fields are final, so each inflated tree needs its own binding.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class FaqInfoViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView titleView;

  public final TextView contentView;

  public final Toolbar toolbar;

  private FaqInfoViewBinding(CoordinatorLayout rootView, TextView titleView,
      TextView contentView, Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FaqInfoViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FaqInfoViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attachment happens only through the explicit addView, after which
    // bind still works on the same root.
    View root = inflater.inflate(R.layout.faq_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaqInfoViewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Checks titleView, then contentView, then toolbar; if contentView and toolbar are both
    // absent, the error names contentView because the block is left at the first null.
    missingId: {
      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a non-CoordinatorLayout root fails the cast
      // with ClassCastException.
      return new FaqInfoViewBinding((CoordinatorLayout) rootView, titleView, contentView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
