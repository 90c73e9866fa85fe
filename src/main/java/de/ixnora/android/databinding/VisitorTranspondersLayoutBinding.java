/*
 * Wraps a coordinator-layout root together with a floating action button, a fast-scroll recycler
 * view and a toolbar found inside it. Both inflate overloads build the tree, attach it only on
 * request, and end in bind. bind verifies all three children before building the binding, which
 * does not change afterwards.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

public final class VisitorTranspondersLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private VisitorTranspondersLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabButton, @NonNull FastScrollRecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabButton = fabButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorTranspondersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view with this id must be a FastScrollRecyclerView or a subclass. findChildViewById is
      // generic, so a plain RecyclerView here fails with a ClassCastException at this assignment
      // rather than with the missing-view message.
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new VisitorTranspondersLayoutBinding((CoordinatorLayout) rootView, fabButton,
          recyclerView, toolbar);
    }
    // Say the button and recycler view are found but the toolbar is not. The break leaves id equal
    // to the toolbar's id, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VisitorTranspondersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorTranspondersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException from addView. Callers
    // who want the root attached must pass a parent.
    View root = inflater.inflate(R.layout.visitor_transponders_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
