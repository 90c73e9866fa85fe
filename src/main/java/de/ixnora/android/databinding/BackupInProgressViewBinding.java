/*
 * Binds the backup_in_progress_view layout to an ImageView and a Toolbar under a CoordinatorLayout
 * root. Both inflate overloads end in bind. bind checks the image first and the toolbar second,
 * then either builds the binding or throws a NullPointerException naming the missing ID.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BackupInProgressViewBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout because bind casts the root to that class. Any other root type throws
   * ClassCastException there.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  private BackupInProgressViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupInProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupInProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params without
    // adding the view. The addView below adds it only when attachToParent is true, and throws if
    // the parent is null.
    View root = inflater.inflate(R.layout.backup_in_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupInProgressViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.backup_in_progress_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The toolbar is found by the unprefixed ID toolbar, searched among this root's descendants
      // only. A toolbar with that ID elsewhere in the window is not picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BackupInProgressViewBinding((CoordinatorLayout) rootView, imageView, toolbar);
    }
    // id still holds whichever of the two IDs failed. For example, a missing toolbar gives a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
