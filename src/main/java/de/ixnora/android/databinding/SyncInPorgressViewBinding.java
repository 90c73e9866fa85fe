/*
 * Binds the sync_in_progress_view layout, a CoordinatorLayout with a message text, a state image
 * and a toolbar. Both inflate overloads feed the inflated root to bind, which resolves the three
 * children and throws, naming the first one it cannot find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SyncInPorgressViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final Toolbar toolbar;

  private SyncInPorgressViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView messageText, @NonNull ImageView progressImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.progressImage = progressImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncInPorgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncInPorgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root goes to bind. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.sync_in_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncInPorgressViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both the message and the image absent, the
      // exception names progressMessageText.
      id = R.id.progressMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // syncStateImage is also read by both transponder init bindings, where it fills iconImage.
      id = R.id.syncStateImage;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new SyncInPorgressViewBinding((CoordinatorLayout) rootView, messageText, progressImage,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
