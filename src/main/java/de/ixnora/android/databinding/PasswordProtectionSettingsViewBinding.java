/*
 * Binds password_protection_settings_view, a CoordinatorLayout holding a toolbar and a Material
 * switch, to typed fields. inflate creates the tree and calls bind, which requires the switch and
 * then the toolbar, throwing a NullPointerException that names whichever is absent first.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixnora.android.R;

public final class PasswordProtectionSettingsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as the Material library's SwitchMaterial, so a plain Switch under this ID fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial passwordProtectionSwitch;

  @NonNull
  public final Toolbar toolbar;

  private PasswordProtectionSettingsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchMaterial passwordProtectionSwitch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.passwordProtectionSwitch = passwordProtectionSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordProtectionSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordProtectionSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand lets bind always receive the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.password_protection_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordProtectionSettingsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.password_protection_switch;
      SwitchMaterial passwordProtectionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (passwordProtectionSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both children are non-null here; the root must be a CoordinatorLayout for the cast.
      return new PasswordProtectionSettingsViewBinding((CoordinatorLayout) rootView,
          passwordProtectionSwitch, toolbar);
    }
    // If the switch is absent, id is still R.id.password_protection_switch and the toolbar lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
