/*
 * Wraps the promo_page_dot layout, whose root is a single ImageView with no children to find, so
 * bind only null-checks and casts it.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class PromoPageDotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private PromoPageDotBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoPageDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoPageDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the ImageView itself because attachToRoot is false; attaching, when
    // requested, follows via addView.
    View root = inflater.inflate(R.layout.promo_page_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoPageDotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if given a view that is not an ImageView.
    return new PromoPageDotBinding((ImageView) rootView);
  }
}
