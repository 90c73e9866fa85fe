/*
 * Binds the root_view layout, whose root is itself a ChangeHandlerFrameLayout from the Conductor
 * library. No child lookups happen: bind checks for null, casts the root and exposes it both
 * through getRoot and through the rootLayout field.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;

import de.ixnora.android.R;

public final class RootViewBinding implements ViewBinding {
  private final ChangeHandlerFrameLayout rootView;

  /**
   * The same object as rootView; it is never looked up among children.
   */
  public final ChangeHandlerFrameLayout rootLayout;

  private RootViewBinding(ChangeHandlerFrameLayout rootView,
      ChangeHandlerFrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  public ChangeHandlerFrameLayout getRoot() {
    return rootView;
  }

  public static RootViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is bound and attaching happens below; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootViewBinding bind(View rootView) {
    // Needed because a cast of null succeeds: without this check a null argument would yield an
    // instance whose root and rootLayout are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ChangeHandlerFrameLayout.
    ChangeHandlerFrameLayout rootLayout = (ChangeHandlerFrameLayout) rootView;

    return new RootViewBinding((ChangeHandlerFrameLayout) rootView, rootLayout);
  }
}
