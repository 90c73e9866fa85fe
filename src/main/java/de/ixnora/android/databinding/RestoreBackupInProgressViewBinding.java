/*
 * Binds the restore_backup_in_progress_view layout, holding a progress image and a toolbar under a
 * CoordinatorLayout root. inflate creates the tree and passes it to bind, which finds both views
 * by id in order and builds an instance holding them; if either is absent it throws naming that
 * view, and nothing is returned.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class RestoreBackupInProgressViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView progressImage;

  public final Toolbar toolbar;

  private RestoreBackupInProgressViewBinding(CoordinatorLayout rootView,
      ImageView progressImage, Toolbar toolbar) {
    this.rootView = rootView;
    this.progressImage = progressImage;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RestoreBackupInProgressViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RestoreBackupInProgressViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root is returned by the inflater because attachToRoot is false; attaching is done
    // manually only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.restore_backup_in_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestoreBackupInProgressViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Failed lookups break here with id still set to the view just searched; if progress_image is
    // missing, toolbar is never looked up and the message names progress_image.
    missingId: {
      id = R.id.progress_image;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout.
      return new RestoreBackupInProgressViewBinding((CoordinatorLayout) rootView, progressImage,
          toolbar);
    }
    // Reached only by a break; the resource name gives the message a readable package:type/entry
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
