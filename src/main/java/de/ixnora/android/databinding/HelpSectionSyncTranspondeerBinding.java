/*
 * Binds help_section_sync_transpondeer into a required parent. inflate attaches the layout there,
 * and bind reads a Guideline and two images from the parent, throwing for the first id it cannot
 * find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpSectionSyncTranspondeerBinding implements ViewBinding {
  private final View rootView;

  public final Guideline guideline;

  /**
   * Read from id name_device.
   */
  public final ImageView keychainUser;

  /**
   * Read from id name, so the field name does not follow the layout id.
   */
  public final ImageView transponderEinlernen;

  private HelpSectionSyncTranspondeerBinding(View rootView,
      Guideline guideline, ImageView keychainUser,
      ImageView transponderEinlernen) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.keychainUser = keychainUser;
    this.transponderEinlernen = transponderEinlernen;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpSectionSyncTranspondeerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked before inflating, so a null parent fails with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no flag attaches the views, and the binding's root becomes that parent.
    inflater.inflate(R.layout.help_section_sync_transpondeer, parent);
    return bind(parent);
  }

  public static HelpSectionSyncTranspondeerBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // id is overwritten before every lookup, so if only name is absent the error message ends in
      // id/name.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name_device;
      ImageView keychainUser = ViewBindings.findChildViewById(rootView, id);
      if (keychainUser == null) {
        break missingId;
      }

      id = R.id.name;
      ImageView transponderEinlernen = ViewBindings.findChildViewById(rootView, id);
      if (transponderEinlernen == null) {
        break missingId;
      }

      return new HelpSectionSyncTranspondeerBinding(rootView, guideline, keychainUser,
          transponderEinlernen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
