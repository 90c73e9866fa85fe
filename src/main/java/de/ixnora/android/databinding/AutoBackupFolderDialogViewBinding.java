/*
 * Binds the auto_backup_folder_dialog_view layout, a FrameLayout root around one TextInputEditText
 * for the folder. inflate builds the tree and hands its top view to bind. bind requires the
 * folder_input child and throws a NullPointerException naming it if it is absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ixnora.android.R;

public final class AutoBackupFolderDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText folderInput;

  private AutoBackupFolderDialogViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText folderInput) {
    this.rootView = rootView;
    this.folderInput = folderInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoBackupFolderDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, leaving the caller to
    // place the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoBackupFolderDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_backup_folder_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoBackupFolderDialogViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // With a single required child, a missing view can only ever be reported as folder_input.
      id = R.id.folder_input;
      TextInputEditText folderInput = ViewBindings.findChildViewById(rootView, id);
      if (folderInput == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new AutoBackupFolderDialogViewBinding((FrameLayout) rootView, folderInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
