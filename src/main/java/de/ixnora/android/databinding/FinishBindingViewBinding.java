/*
 * Wraps finish_binding_view; the binding holds only the ConstraintLayout root and no child views.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class FinishBindingViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private FinishBindingViewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FinishBindingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FinishBindingViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.finish_binding_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FinishBindingViewBinding bind(View rootView) {
    // With no child lookups there is no missing-id path; the only checks are this null test and
    // the root cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new FinishBindingViewBinding((ConstraintLayout) rootView);
  }
}
