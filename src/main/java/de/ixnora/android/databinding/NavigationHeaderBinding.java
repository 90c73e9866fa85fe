/*
 * Binds the navigation_header layout, a LinearLayout root with one image button. inflate creates
 * the tree and passes it to bind. bind requires the button's id beneath the root and either
 * returns the binding or throws naming that id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class NavigationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only child view this binding exposes; bind fails if it is absent.
   */
  @NonNull
  public final AppCompatImageButton imageButton;

  private NavigationHeaderBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageButton imageButton) {
    this.root = root;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches beneath rootView, so the root itself carrying this id would not count.
      id = R.id.navigation_header_image_button;
      AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type fails here with
      // ClassCastException.
      return new NavigationHeaderBinding((LinearLayout) rootView, imageButton);
    }
    // With a single lookup, id here is the image button's id whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
