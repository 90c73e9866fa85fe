/*
 * Inflates licences_view, or wraps a view already inflated from it, and keeps typed references to
 * its CoordinatorLayout root, a ListView and a Toolbar. Both inflate overloads lead to bind, which
 * finds list before toolbar and throws naming whichever is absent first.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class LicencesViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final Toolbar toolbar;

  private LicencesViewBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView list,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicencesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no container to take layout params from and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.licences_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicencesViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If list is missing, toolbar is never searched, and the message names list even when both are
    // absent.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root other than CoordinatorLayout throws ClassCastException here.
      return new LicencesViewBinding((CoordinatorLayout) rootView, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
