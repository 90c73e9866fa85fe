/*
 * Inflates layout_marketing_screen_second, or wraps a view of it, and exposes only the FrameLayout
 * root; bind looks up no children, so it cannot fail on a missing view.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class LayoutMarketingScreenSecondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutMarketingScreenSecondBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketingScreenSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketingScreenSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false the parent contributes only layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_marketing_screen_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketingScreenSecondBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException whose message is
    // rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMarketingScreenSecondBinding((FrameLayout) rootView);
  }
}
