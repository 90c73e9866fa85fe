/*
 * Adds the view_fab_menu layout into an existing parent and binds its FloatingActionButton, using
 * the parent itself as the root.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class ViewFabMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton fab;

  private ViewFabMenuBinding(@NonNull View rootView, @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. That
    // is why parent, not the returned view, is passed to bind.
    inflater.inflate(R.layout.view_fab_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFabMenuBinding bind(@NonNull View rootView) {
    // Only one child is required, so a plain null check replaces the labeled block.
    int id = R.id.fab;
    FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
    if (fab == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewFabMenuBinding(rootView, fab);
  }
}
