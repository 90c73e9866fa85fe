/*
 * Binds a view tree rooted at a CoordinatorLayout to its editor view and its Toolbar. inflate()
 * builds the tree from R.layout.add_edit_device_view and passes it to bind(). bind() checks
 * editor, then toolbar, and throws a NullPointerException naming the first missing id. Otherwise
 * the private constructor stores the root and both views.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.person.addedit.DeviceEditorMvpLayout;

import de.ixnora.android.R;

public final class AddEditDeviceViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final DeviceEditorMvpLayout editor;

  public final Toolbar toolbar;

  private AddEditDeviceViewBinding(CoordinatorLayout rootView,
      DeviceEditorMvpLayout editor, Toolbar toolbar) {
    this.rootView = rootView;
    this.editor = editor;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AddEditDeviceViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddEditDeviceViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back for bind().
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_edit_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddEditDeviceViewBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // editor is checked first, so if both views are missing the message names editor. A view
      // found under this id but of another class fails the cast instead.
      id = R.id.editor;
      DeviceEditorMvpLayout editor = (DeviceEditorMvpLayout) ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a CoordinatorLayout throws a
      // ClassCastException here, after both lookups have succeeded.
      return new AddEditDeviceViewBinding((CoordinatorLayout) rootView, editor, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
