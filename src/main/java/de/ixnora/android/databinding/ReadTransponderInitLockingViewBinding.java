/*
 * Binds the read_transponder_init_locking_view layout, whose CoordinatorLayout root must contain a
 * view with id toolbar; that toolbar is the class's only child field. inflate builds the tree and
 * calls bind, which either returns an instance or throws.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ReadTransponderInitLockingViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ReadTransponderInitLockingViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadTransponderInitLockingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadTransponderInitLockingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching is done on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.read_transponder_init_locking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadTransponderInitLockingViewBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: a failed lookup is reported directly,
    // as a NullPointerException whose message ends with the resource name of toolbar.
    int id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the layout root to be a CoordinatorLayout.
    return new ReadTransponderInitLockingViewBinding((CoordinatorLayout) rootView, toolbar);
  }
}
