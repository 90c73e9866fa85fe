/*
 * Binds the reset_lockings_view layout, whose only required child is a toolbar under a
 * CoordinatorLayout root. inflate builds the tree and hands it to bind, which throws naming the
 * toolbar id if it is absent and otherwise wraps root and toolbar in a new instance.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ResetLockingsViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final Toolbar toolbar;

  private ResetLockingsViewBinding(CoordinatorLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ResetLockingsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ResetLockingsViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.reset_lockings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResetLockingsViewBinding bind(View rootView) {
    // With a single lookup the failing id is already known, so the error is raised inline instead
    // of through a labelled block.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a CoordinatorLayout.
    return new ResetLockingsViewBinding((CoordinatorLayout) rootView, toolbar);
  }
}
