/*
 * Binds the one ImageView of help_sync_in_progress after inflating the layout into a required
 * parent, which becomes the binding's root.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpSyncInProgressBinding implements ViewBinding {
  private final View rootView;

  public final ImageView syncInProgress;

  private HelpSyncInProgressBinding(View rootView, ImageView syncInProgress) {
    this.rootView = rootView;
    this.syncInProgress = syncInProgress;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpSyncInProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // No parent, no binding: a null is rejected before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views attach to parent at once; bind then looks up sync_in_progress under the parent.
    inflater.inflate(R.layout.help_sync_in_progress, parent);
    return bind(parent);
  }

  public static HelpSyncInProgressBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // With only one required view, the error path can only name sync_in_progress.
      id = R.id.sync_in_progress;
      ImageView syncInProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncInProgress == null) {
        break missingId;
      }

      // The parent is stored as the root without a cast, so its type does not matter here.
      return new HelpSyncInProgressBinding(rootView, syncInProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
