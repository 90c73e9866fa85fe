/*
 * Binds the analytics_consent_settings_view layout to typed fields so callers reach its consent
 * switch and toolbar without their own id lookups. Both inflate overloads build the view tree and
 * pass its top view to bind. bind finds every child first and only then builds the binding, so an
 * instance exists only if all children were found. bind can also be called on a view tree inflated
 * elsewhere.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixnora.android.R;

public final class AnalyticsConsentSettingsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial consentSwitch;

  @NonNull
  public final Toolbar toolbar;

  private AnalyticsConsentSettingsViewBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial consentSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.consentSwitch = consentSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsConsentSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsConsentSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own top view, which bind must
    // receive, instead of the parent; attaching, if wanted, follows by hand.
    View root = inflater.inflate(R.layout.analytics_consent_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticsConsentSettingsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.consent_switch;
      SwitchMaterial consentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consentSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new AnalyticsConsentSettingsViewBinding((LinearLayout) rootView, consentSwitch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
