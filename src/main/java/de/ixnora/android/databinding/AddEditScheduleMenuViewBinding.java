/*
 * Binds the add_edit_schedule_menu_view layout, rooted at a ConstraintLayout, to its two
 * FabMenuItemView children. inflate builds the tree and hands its root to bind. bind resolves
 * first_menu_item and then second_menu_item before building the binding through the private
 * constructor. A missing id stops it with a NullPointerException carrying that id's resource name.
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

public final class AddEditScheduleMenuViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FabMenuItemView firstMenuItem;

  @NonNull
  public final FabMenuItemView secondMenuItem;

  private AddEditScheduleMenuViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabMenuItemView firstMenuItem, @NonNull FabMenuItemView secondMenuItem) {
    this.rootView = rootView;
    this.firstMenuItem = firstMenuItem;
    this.secondMenuItem = secondMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditScheduleMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to build layout parameters unless attachToParent is true; then the root is
   * added to it after inflation, which requires a non-null parent.
   */
  @NonNull
  public static AddEditScheduleMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_edit_schedule_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditScheduleMenuViewBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both items absent, first_menu_item is
      // named.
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

      return new AddEditScheduleMenuViewBinding((ConstraintLayout) rootView, firstMenuItem,
          secondMenuItem);
    }
    // Resolves the numeric id left in place by the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
