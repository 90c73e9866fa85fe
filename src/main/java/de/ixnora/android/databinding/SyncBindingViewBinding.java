/*
 * Wraps the sync_binding_view layout, whose ConstraintLayout root has no bound children, so the
 * binding only exposes that root through getRoot.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class SyncBindingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SyncBindingViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncBindingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncBindingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent. Attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sync_binding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncBindingViewBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only checks are this null test, which throws with the
    // message rootView, and the ConstraintLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SyncBindingViewBinding((ConstraintLayout) rootView);
  }
}
