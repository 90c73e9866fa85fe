/*
 * Binds the blacklist_view layout to a RecyclerView, a LinearLayout and a Toolbar under a
 * CoordinatorLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * the three children in order and throws on the first absent one.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BlacklistViewBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout to match the cast in bind. getRoot returns it as is.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  private BlacklistViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlacklistViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachment off. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the explicit addView
    // attaches the root and throws if the parent is null.
    View root = inflater.inflate(R.layout.blacklist_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The field recyclerView maps to blacklist_recycler_view and is checked first.
      id = R.id.blacklist_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.blacklist_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Found by the unprefixed ID toolbar within this root's descendants only.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, after all three children
      // were found.
      return new BlacklistViewBinding((CoordinatorLayout) rootView, recyclerView, linearLayout,
          toolbar);
    }
    // id holds the ID whose lookup failed. For example, a missing list gives a message ending in
    // id/blacklist_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
