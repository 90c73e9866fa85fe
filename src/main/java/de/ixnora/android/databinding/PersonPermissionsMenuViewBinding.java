/*
 * Binds the person_permissions_menu_view layout, whose ConstraintLayout root holds four
 * FabMenuItemView children exposed as public final fields. inflate builds the hierarchy and
 * forwards to bind. bind resolves the four items in order and constructs the binding only once all
 * are found. A missing item ends in a NullPointerException naming it.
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

public final class PersonPermissionsMenuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FabMenuItemView firstMenuItem;

  @NonNull
  public final FabMenuItemView secondMenuItem;

  @NonNull
  public final FabMenuItemView thirdMenuItem;

  @NonNull
  public final FabMenuItemView fourthMenuItem;

  private PersonPermissionsMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabMenuItemView firstMenuItem, @NonNull FabMenuItemView secondMenuItem,
      @NonNull FabMenuItemView thirdMenuItem, @NonNull FabMenuItemView fourthMenuItem) {
    this.rootView = rootView;
    this.firstMenuItem = firstMenuItem;
    this.secondMenuItem = secondMenuItem;
    this.thirdMenuItem = thirdMenuItem;
    this.fourthMenuItem = fourthMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonPermissionsMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonPermissionsMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_permissions_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonPermissionsMenuViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_menu_item;
      FabMenuItemView firstMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (firstMenuItem == null) {
        break missingId;
      }

      id = R.id.second_menu_item;
      FabMenuItemView secondMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuItem == null) {
        break missingId;
      }

      id = R.id.third_menu_item;
      FabMenuItemView thirdMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenuItem == null) {
        break missingId;
      }

      id = R.id.fourth_menu_item;
      FabMenuItemView fourthMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenuItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding any other view that
      // happens to contain these four IDs fails here with a ClassCastException, after all lookups
      // have succeeded.
      return new PersonPermissionsMenuViewBinding((ConstraintLayout) rootView, firstMenuItem,
          secondMenuItem, thirdMenuItem, fourthMenuItem);
    }
    // Example: if the first and second items resolve but third_menu_item does not, id still holds
    // R.id.third_menu_item. getResourceName turns it into its package:id/third_menu_item form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
