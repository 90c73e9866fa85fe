/*
 * Binds the edit-permissions-target screen: a CoordinatorLayout root with a floating action
 * button, a fast-scroll RecyclerView, a text view, a SelectionControlsView, a plain toolbar and a
 * ToolbarWithSubtitleView. bind finds these six children in the order the fields are declared. The
 * inflate overloads build the layout and delegate to bind. An absent view aborts binding with a
 * NullPointerException naming its resource.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.ui.screen.widget.SelectionControlsView;
import de.ixnora.android.ui.screen.widget.ToolbarWithSubtitleView;

import de.ixnora.android.R;

public final class EditPermissionsTargetViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Typed as the fast-scroll library's RecyclerView subclass, so the view under this ID must be
   * that class or a subclass of it.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SelectionControlsView selectionControlsView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held alongside the plain toolbar field, and bind requires both to be present.
   */
  @NonNull
  public final ToolbarWithSubtitleView toolbarWithSubtitleView;

  private EditPermissionsTargetViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull FastScrollRecyclerView recyclerView, @NonNull TextView textView,
      @NonNull SelectionControlsView selectionControlsView, @NonNull Toolbar toolbar,
      @NonNull ToolbarWithSubtitleView toolbarWithSubtitleView) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.selectionControlsView = selectionControlsView;
    this.toolbar = toolbar;
    this.toolbarWithSubtitleView = toolbarWithSubtitleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPermissionsTargetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPermissionsTargetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed without attaching so the root gets layout params suited to parent.
    View root = inflater.inflate(R.layout.edit_permissions_target_view_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPermissionsTargetViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is written before each lookup, so the exception reports the failing one. For example, if
    // the subtitle toolbar is absent, the other five were found and id =
    // R.id.permissionsToolbarWithSubtitleId.
    missingId: {
      id = R.id.permissionsFabId;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.permissionsRecyclerViewId;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.permissionsTextViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.permissionsSelectionControlsId;
      // The generic result is cast on assignment. A view with this ID but of another class throws
      // ClassCastException here rather than the missing-view exception.
      SelectionControlsView selectionControlsView = ViewBindings.findChildViewById(rootView, id);
      if (selectionControlsView == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.permissionsToolbarWithSubtitleId;
      ToolbarWithSubtitleView toolbarWithSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithSubtitleView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root, otherwise it throws ClassCastException.
      return new EditPermissionsTargetViewBinding((CoordinatorLayout) rootView,
          floatingActionButton, recyclerView, textView, selectionControlsView, toolbar,
          toolbarWithSubtitleView);
    }
    // getResourceName converts the failing ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
