/*
 * Binds the add_visitor_transponders_layout screen, a CoordinatorLayout root that holds a toolbar
 * and an included view with id sceneLayout. bind finds the included view and hands it to the
 * no-data scene binding's bind, which checks and types every child of the scene. Only after that
 * does it look up the toolbar. Each step throws a NullPointerException naming the first id it
 * cannot find.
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

public final class AddVisitorTranspondersLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built by AddVisitorTranspondeersSceneNoDataBinding.bind on the sceneLayout view, so that view
   * is its root and its contentLayout.
   */
  @NonNull
  public final AddVisitorTranspondeersSceneNoDataBinding sceneBinding;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind constructs it, after the scene and the toolbar are both bound.
   */
  private AddVisitorTranspondersLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddVisitorTranspondeersSceneNoDataBinding sceneBinding,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.sceneBinding = sceneBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVisitorTranspondersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVisitorTranspondersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the screen root, not the parent, for bind.
    View root = inflater.inflate(R.layout.add_visitor_transponders_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVisitorTranspondersLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sceneLayout;
      View sceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayout == null) {
        break missingId;
      }
      // A missing view inside the scene is reported by the nested bind under that child's id, and
      // it surfaces before the toolbar is checked. A sceneLayout that is not a ConstraintLayout
      // throws ClassCastException here.
      AddVisitorTranspondeersSceneNoDataBinding sceneBinding = AddVisitorTranspondeersSceneNoDataBinding.bind(sceneLayout);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the screen root is a CoordinatorLayout.
      return new AddVisitorTranspondersLayoutBinding((CoordinatorLayout) rootView, sceneBinding,
          toolbar);
    }
    // Only sceneLayout or toolbar can be named here; misses inside the scene are thrown by the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
