/*
 * Wraps the Bluetooth options screen, rooted in a CoordinatorLayout, with typed references to two
 * Material switches, their containers, a status text, a seek bar and a toolbar. Callers inflate
 * through either inflate method or pass an existing tree to bind. Every route ends in bind, which
 * resolves seven children in a fixed order and throws on the first absent one. The references are
 * final and point into the one tree passed to bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixnora.android.R;

public final class BluetoothOptionsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchMaterial enableSwitch;

  /**
   * Bound from the switch_container id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SwitchMaterial secondarySwitch;

  /**
   * Bound from the option_container id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final Toolbar toolbar;

  private BluetoothOptionsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchMaterial enableSwitch, @NonNull FrameLayout frameLayout,
      @NonNull SwitchMaterial secondarySwitch, @NonNull LinearLayout linearLayout,
      @NonNull TextView statusText, @NonNull SeekBar seekBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.enableSwitch = enableSwitch;
    this.frameLayout = frameLayout;
    this.secondarySwitch = secondarySwitch;
    this.linearLayout = linearLayout;
    this.statusText = statusText;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attachment happens afterwards, so a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bluetooth_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothOptionsViewBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order enable_switch, switch_container, secondary_switch,
    // option_container, status_text, seek_bar, toolbar. id keeps the current one, so a layout
    // lacking both seek_bar and toolbar is reported as missing seek_bar.
    missingId: {
      id = R.id.enable_switch;
      SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.switch_container;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.secondary_switch;
      SwitchMaterial secondarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondarySwitch == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // for a root that is not a CoordinatorLayout.
      return new BluetoothOptionsViewBinding((CoordinatorLayout) rootView, enableSwitch,
          frameLayout, secondarySwitch, linearLayout, statusText, seekBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
