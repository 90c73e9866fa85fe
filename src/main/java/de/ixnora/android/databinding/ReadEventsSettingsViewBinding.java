/*
 * Binds the read_events_settings_view layout, a CoordinatorLayout root containing a material
 * switch and a toolbar, to typed fields. inflate builds the tree and passes its root to bind,
 * which finds both children by id, returns an instance holding them, or throws a
 * NullPointerException naming the first one missing.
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

public final class ReadEventsSettingsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final Toolbar toolbar;

  private ReadEventsSettingsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchMaterial switchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadEventsSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadEventsSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned and attached separately;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.read_events_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadEventsSettingsViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The switch is looked up first; if it and the toolbar are both missing, only
      // read_events_switch is reported.
      id = R.id.read_events_switch;
      SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The id toolbar is also looked up by several other bindings here; in this layout it must be
      // an appcompat Toolbar, because the result is assigned to that type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ReadEventsSettingsViewBinding((CoordinatorLayout) rootView, switchView, toolbar);
    }
    // Only reached after a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
