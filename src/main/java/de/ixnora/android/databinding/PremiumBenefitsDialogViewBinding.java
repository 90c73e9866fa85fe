/*
 * Provides a typed handle to the premium_benefits_dialog_view layout's ScrollView root. No child
 * views are exposed, so bind performs no ID lookups and only null-checks and casts the root.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class PremiumBenefitsDialogViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private PremiumBenefitsDialogViewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBenefitsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBenefitsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_benefits_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind cannot fail here for a missing child; it fails only if the inflated root is not a
    // ScrollView.
    return bind(root);
  }

  @NonNull
  public static PremiumBenefitsDialogViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PremiumBenefitsDialogViewBinding((ScrollView) rootView);
  }
}
