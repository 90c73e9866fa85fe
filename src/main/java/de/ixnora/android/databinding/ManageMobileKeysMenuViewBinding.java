/*
 * Binds the manage_mobile_keys_menu_view layout, a ConstraintLayout root holding two
 * FabMenuItemView entries. inflate creates the tree and passes it to bind. bind requires both ids,
 * throws naming the first absent one, and otherwise exposes the two items and the root.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.widget.fab.FabMenuItemView;

import de.ixnora.android.R;

public final class ManageMobileKeysMenuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FabMenuItemView menuItemView;

  @NonNull
  public final FabMenuItemView secondMenuItemView;

  private ManageMobileKeysMenuViewBinding(@NonNull ConstraintLayout root,
      @NonNull FabMenuItemView menuItemView, @NonNull FabMenuItemView secondMenuItemView) {
    this.root = root;
    this.menuItemView = menuItemView;
    this.secondMenuItemView = secondMenuItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ManageMobileKeysMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageMobileKeysMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.manage_mobile_keys_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageMobileKeysMenuViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mobile_keys_menu_item;
      // Checked first, so if both items are missing the error names mobile_keys_menu_item.
      FabMenuItemView menuItemView = ViewBindings.findChildViewById(rootView, id);
      if (menuItemView == null) {
        break missingId;
      }

      id = R.id.mobile_keys_second_menu_item;
      FabMenuItemView secondMenuItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuItemView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; another root type fails here with
      // ClassCastException.
      return new ManageMobileKeysMenuViewBinding((ConstraintLayout) rootView, menuItemView,
          secondMenuItemView);
    }
    // id still holds the lookup that failed, because each id is assigned just before its own
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
