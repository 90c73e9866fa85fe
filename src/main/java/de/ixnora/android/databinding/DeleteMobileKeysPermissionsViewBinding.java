/*
 * Gives typed access to a CoordinatorLayout screen with a FloatingActionButton, two TextViews, a
 * FastScrollRecyclerView, a Toolbar and a ToolbarWithSubtitleView from the app's own widget
 * package. bind looks up these six views by ID in that order and returns a binding only if every
 * one is present. The first absent view ends binding with a NullPointerException naming its
 * resource. The inflate overloads inflate the layout and always finish in bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.ui.screen.widget.ToolbarWithSubtitleView;

import de.ixnora.android.R;

/**
 * Provides fixed access to the views within the layout
 * {@code R.layout.delete_mobile_keys_permissions_view}.
 */
public final class DeleteMobileKeysPermissionsViewBinding implements ViewBinding {
   private final CoordinatorLayout rootView;

   public final FloatingActionButton deleteButton;

   public final TextView message;

   public final FastScrollRecyclerView recyclerView;

   public final TextView selectedAssets;

   public final Toolbar toolbar;

   /**
    * The cast in bind requires the view at toolbarTitleView to be this custom class or a subclass.
    * Any other view there fails with ClassCastException.
    */
   public final ToolbarWithSubtitleView toolbarTitleView;

   /**
    * toolbar and toolbarTitleView are separate required views with separate IDs, and both must
    * exist for bind to succeed.
    */
   private DeleteMobileKeysPermissionsViewBinding(CoordinatorLayout rootView,
       FloatingActionButton deleteButton, TextView message,
       FastScrollRecyclerView recyclerView, TextView selectedAssets,
       Toolbar toolbar, ToolbarWithSubtitleView toolbarTitleView) {
      this.rootView = rootView;
      this.deleteButton = deleteButton;
      this.message = message;
      this.recyclerView = recyclerView;
      this.selectedAssets = selectedAssets;
      this.toolbar = toolbar;
      this.toolbarTitleView = toolbarTitleView;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   /**
    * Example: a layout without toolbarTitleView passes the first five checks, the sixth lookup
    * returns null, and the message names toolbarTitleView. Nothing is constructed.
    */
   public static DeleteMobileKeysPermissionsViewBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.deleteButton;
         // The cast assumes the layout uses the Material FloatingActionButton class, or a
         // subclass, at deleteButton.
         FloatingActionButton deleteButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
         if (deleteButton != null) {
            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
               id = R.id.recyclerView;
               FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
               if (recyclerView != null) {
                  id = R.id.selectedAssets;
                  TextView selectedAssets = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (selectedAssets != null) {
                     id = R.id.toolbar;
                     Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                     if (toolbar != null) {
                        id = R.id.toolbarTitleView;
                        ToolbarWithSubtitleView toolbarTitleView = (ToolbarWithSubtitleView) ViewBindings.findChildViewById(rootView, id);
                        if (toolbarTitleView != null) {
                           return new DeleteMobileKeysPermissionsViewBinding((CoordinatorLayout) rootView,
                               deleteButton, message, recyclerView, selectedAssets, toolbar,
                               toolbarTitleView);
                        }
                     }
                  }
               }
            }
         }
         break missingId;
      }
      // getResourceName throws Resources.NotFoundException if the ID is unknown. In that case that
      // exception replaces the missing-view message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static DeleteMobileKeysPermissionsViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DeleteMobileKeysPermissionsViewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // addView is called only when attachToParent is true, and parent must then be non-null.
      // inflate itself never attaches.
      View root = inflater.inflate(R.layout.delete_mobile_keys_permissions_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
