/*
 * Binds the ble_tutorial_animated_view layout, which is inflated straight into a required parent.
 * The parent then serves as the binding's root. The single inflate method attaches the layout's
 * content to the parent and binds the parent. bind finds two ImageViews among the root's
 * descendants, and any View can be the root because no cast is made.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BleTutorialAnimatedViewBinding implements ViewBinding {
  /**
   * Typed plain View. After inflate it is the parent passed in, not a view created from the
   * layout.
   */
  private final View rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  private BleTutorialAnimatedViewBinding(@NonNull View rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BleTutorialAnimatedViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. This check turns a null parent into a
    // NullPointerException with the message parent before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent. That
    // is why bind is called on parent rather than on the return value.
    inflater.inflate(R.layout.ble_tutorial_animated_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BleTutorialAnimatedViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ble_tutorial_first_image;
      // Checked first. If both images are missing, only ble_tutorial_first_image appears in the
      // error.
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.ble_tutorial_second_image;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // No cast is applied, so unlike the other bindings a root of any View type is accepted here.
      return new BleTutorialAnimatedViewBinding(rootView, firstImageView, secondImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
