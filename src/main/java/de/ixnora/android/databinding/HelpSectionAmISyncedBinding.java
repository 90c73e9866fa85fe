/*
 * Binds the help_section_am_i_synced layout: inflate places it into a required parent, and bind
 * then reads from that parent. Four views are required, in this order: a Guideline, two images and
 * an info text. bind throws at the first one that is absent, and getRoot returns the parent passed
 * in.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class HelpSectionAmISyncedBinding implements ViewBinding {
  private final View rootView;

  /**
   * Named guideline1 but looked up under the plain id guideline.
   */
  public final Guideline guideline1;

  public final ImageView imageviewBtnName;

  public final ImageView imageviewBtnSwitches;

  public final TextView infotextForSyncedDevices;

  private HelpSectionAmISyncedBinding(View rootView, Guideline guideline1,
      ImageView imageviewBtnName, ImageView imageviewBtnSwitches,
      TextView infotextForSyncedDevices) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.imageviewBtnName = imageviewBtnName;
    this.imageviewBtnSwitches = imageviewBtnSwitches;
    this.infotextForSyncedDevices = infotextForSyncedDevices;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpSectionAmISyncedBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is mandatory, since the layout is attached to it and the parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no flag attaches the views to it, so the lookups below
    // run over the parent's children.
    inflater.inflate(R.layout.help_section_am_i_synced, parent);
    return bind(parent);
  }

  public static HelpSectionAmISyncedBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // id tracks the current lookup. For example, if only the info text is missing, the first
      // three lookups succeed and the error names infotext_for_synced_devices.
      id = R.id.guideline;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.imageview_btn_name;
      ImageView imageviewBtnName = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBtnName == null) {
        break missingId;
      }

      id = R.id.imageview_btn_switches;
      ImageView imageviewBtnSwitches = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBtnSwitches == null) {
        break missingId;
      }

      id = R.id.infotext_for_synced_devices;
      TextView infotextForSyncedDevices = ViewBindings.findChildViewById(rootView, id);
      if (infotextForSyncedDevices == null) {
        break missingId;
      }

      return new HelpSectionAmISyncedBinding(rootView, guideline1, imageviewBtnName,
          imageviewBtnSwitches, infotextForSyncedDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
