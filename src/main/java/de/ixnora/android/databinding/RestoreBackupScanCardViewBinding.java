/*
 * Binds the restore_backup_scan_card_view layout: two image views and a message text under a
 * CoordinatorLayout root, with no toolbar. inflate builds the tree and passes it to bind, which
 * looks the three children up in order and either returns an instance holding all of them or
 * throws naming the first one absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class RestoreBackupScanCardViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  /**
   * Bound to the view with id scan_card_message_text.
   */
  public final TextView messageText;

  private RestoreBackupScanCardViewBinding(CoordinatorLayout rootView,
      ImageView firstImage, ImageView secondImage,
      TextView messageText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.messageText = messageText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RestoreBackupScanCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RestoreBackupScanCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching only happens
    // below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.restore_backup_scan_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestoreBackupScanCardViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that
    // returned null; later lookups are skipped.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.scan_card_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, even when all three
      // children exist.
      return new RestoreBackupScanCardViewBinding((CoordinatorLayout) rootView, firstImage,
          secondImage, messageText);
    }
    // Reached only through a break; the readable resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
