/*
 * Binds help_section_fast_nav_transponder after inflating it into a required parent. bind takes a
 * Guideline and two images from that parent and throws, naming the first id it does not find.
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

public final class HelpSectionFastNavTransponderBinding implements ViewBinding {
  private final View rootView;

  public final Guideline guideline2;

  /**
   * Filled from id name_device, not from an id matching the field name.
   */
  public final ImageView keychainUser;

  public final ImageView name;

  private HelpSectionFastNavTransponderBinding(View rootView,
      Guideline guideline2, ImageView keychainUser, ImageView name) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.keychainUser = keychainUser;
    this.name = name;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpSectionFastNavTransponderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent cannot be null: the layout is attached to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root without a flag means the views are added to parent right away.
    inflater.inflate(R.layout.help_section_fast_nav_transponder, parent);
    return bind(parent);
  }

  public static HelpSectionFastNavTransponderBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // guideline2 comes from the id guideline. On a break, id names whichever lookup failed
      // first.
      id = R.id.guideline;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.name_device;
      ImageView keychainUser = ViewBindings.findChildViewById(rootView, id);
      if (keychainUser == null) {
        break missingId;
      }

      id = R.id.name;
      ImageView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type passes.
      return new HelpSectionFastNavTransponderBinding(rootView, guideline2, keychainUser, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
