/*
 * Binds the replace_device_view layout, a CoordinatorLayout root with a replace button, a
 * DeviceEditorMvpLayout and a toolbar, to typed fields. inflate builds the tree and passes it to
 * bind, which finds the three children by id in order and either returns an instance holding them
 * or throws a NullPointerException naming the first missing id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.person.addedit.DeviceEditorMvpLayout;

import de.ixnora.android.R;

public final class ReplaceDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button replaceButton;

  /**
   * A custom view type defined in the app; the binding only holds the reference and calls nothing
   * on it.
   */
  @NonNull
  public final DeviceEditorMvpLayout editorLayout;

  @NonNull
  public final Toolbar toolbar;

  private ReplaceDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button replaceButton, @NonNull DeviceEditorMvpLayout editorLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.replaceButton = replaceButton;
    this.editorLayout = editorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.replace_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceDeviceViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The replace button is looked up first; if it and the editor are both missing, the error
      // names replace_button.
      id = R.id.replace_button;
      Button replaceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceButton == null) {
        break missingId;
      }

      // findChildViewById takes its result type from this variable, so the view with id
      // device_editor_layout must be a DeviceEditorMvpLayout or the assignment throws
      // ClassCastException.
      id = R.id.device_editor_layout;
      DeviceEditorMvpLayout editorLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ReplaceDeviceViewBinding((CoordinatorLayout) rootView, replaceButton, editorLayout,
          toolbar);
    }
    // Reached only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
