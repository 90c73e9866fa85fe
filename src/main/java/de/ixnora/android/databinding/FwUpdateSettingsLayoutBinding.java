/*
 * Gives typed access to the ten views of the fw_update_settings_layout layout: a SwitchMaterial,
 * five info texts, a divider, an image, a button and the toolbar. inflate builds the tree and
 * hands its root to bind. bind checks each required id in turn and throws, naming the first absent
 * view. If none is absent, it builds the binding from the CoordinatorLayout root and all the views
 * it found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.ixnora.android.R;

public final class FwUpdateSettingsLayoutBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Typed as SwitchMaterial, so the element with id auto_fw_update_switch must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  public final SwitchMaterial autoFwUpdateSwitch;

  public final TextView backInProgressInfotext;

  /**
   * Held only as a plain View, so any view type under the id divider satisfies bind.
   */
  public final View divider;

  public final TextView flaschenhalsInPeriodeInFortgeschrittenInfotext;

  public final TextView flaschenhalsInPeriodeIstInfotext;

  public final TextView flaschenhalsNachPeriodeSzuInfotext;

  public final ImageView imageView;

  public final TextView mainInfotext;

  public final Button sfbNeustartenBtn;

  public final Toolbar toolbar;

  private FwUpdateSettingsLayoutBinding(CoordinatorLayout rootView,
      SwitchMaterial autoFwUpdateSwitch, TextView backInProgressInfotext,
      View divider, TextView flaschenhalsInPeriodeInFortgeschrittenInfotext,
      TextView flaschenhalsInPeriodeIstInfotext,
      TextView flaschenhalsNachPeriodeSzuInfotext, ImageView imageView,
      TextView mainInfotext, Button sfbNeustartenBtn,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.autoFwUpdateSwitch = autoFwUpdateSwitch;
    this.backInProgressInfotext = backInProgressInfotext;
    this.divider = divider;
    this.flaschenhalsInPeriodeInFortgeschrittenInfotext = flaschenhalsInPeriodeInFortgeschrittenInfotext;
    this.flaschenhalsInPeriodeIstInfotext = flaschenhalsInPeriodeIstInfotext;
    this.flaschenhalsNachPeriodeSzuInfotext = flaschenhalsNachPeriodeSzuInfotext;
    this.imageView = imageView;
    this.mainInfotext = mainInfotext;
    this.sfbNeustartenBtn = sfbNeustartenBtn;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FwUpdateSettingsLayoutBinding inflate(LayoutInflater inflater) {
    // Shortcut for use without a container: no parent and nothing attached, so the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  public static FwUpdateSettingsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Adding happens below, so bind sees the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fw_update_settings_layout, parent, false);
    // The caller must pass a non-null parent when this flag is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FwUpdateSettingsLayoutBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The order of these ten checks decides which id is reported when several views are absent.
      // The first missing one wins, because id is overwritten just before each lookup.
      id = R.id.auto_fw_update_switch;
      SwitchMaterial autoFwUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoFwUpdateSwitch == null) {
        break missingId;
      }

      id = R.id.back_in_progress_infotext;
      TextView backInProgressInfotext = ViewBindings.findChildViewById(rootView, id);
      if (backInProgressInfotext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flaschenhals_in_periode_in_fortgeschritten_infotext;
      TextView flaschenhalsInPeriodeInFortgeschrittenInfotext = ViewBindings.findChildViewById(rootView, id);
      if (flaschenhalsInPeriodeInFortgeschrittenInfotext == null) {
        break missingId;
      }

      id = R.id.flaschenhals_in_periode_ist_infotext;
      TextView flaschenhalsInPeriodeIstInfotext = ViewBindings.findChildViewById(rootView, id);
      if (flaschenhalsInPeriodeIstInfotext == null) {
        break missingId;
      }

      id = R.id.flaschenhals_nach_periode_szu_infotext;
      TextView flaschenhalsNachPeriodeSzuInfotext = ViewBindings.findChildViewById(rootView, id);
      if (flaschenhalsNachPeriodeSzuInfotext == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_infotext;
      TextView mainInfotext = ViewBindings.findChildViewById(rootView, id);
      if (mainInfotext == null) {
        break missingId;
      }

      id = R.id.sfb_neustarten_btn;
      Button sfbNeustartenBtn = ViewBindings.findChildViewById(rootView, id);
      if (sfbNeustartenBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null. The root must be a CoordinatorLayout or this
      // cast throws a ClassCastException.
      return new FwUpdateSettingsLayoutBinding((CoordinatorLayout) rootView, autoFwUpdateSwitch,
          backInProgressInfotext, divider, flaschenhalsInPeriodeInFortgeschrittenInfotext,
          flaschenhalsInPeriodeIstInfotext, flaschenhalsNachPeriodeSzuInfotext, imageView,
          mainInfotext, sfbNeustartenBtn, toolbar);
    }
    // getResourceName yields the package:type/entry form. A layout that holds the earlier eight
    // views but lacks sfb_neustarten_btn reports a name ending in id/sfb_neustarten_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
