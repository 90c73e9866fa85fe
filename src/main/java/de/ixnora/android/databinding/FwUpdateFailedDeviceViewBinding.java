/*
 * Gives typed access to the views of the fw_update_failed_device_view layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up five required children
 * by id, in a fixed order. It throws on the first one that is absent; otherwise it stores all five
 * in final fields, with the root cast to CoordinatorLayout.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class FwUpdateFailedDeviceViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppCompatButton button;

  public final TextView flaschenhalsErneutFwUpdateStarten;

  /**
   * Looked up under the id horizontal_divider, so the field name does not match the layout id.
   */
  public final Guideline guideline;

  public final Toolbar toolbar;

  public final AppCompatButton zurckZurHauptansicht;

  private FwUpdateFailedDeviceViewBinding(CoordinatorLayout rootView,
      AppCompatButton button, TextView flaschenhalsErneutFwUpdateStarten,
      Guideline guideline, Toolbar toolbar,
      AppCompatButton zurckZurHauptansicht) {
    this.rootView = rootView;
    this.button = button;
    this.flaschenhalsErneutFwUpdateStarten = flaschenhalsErneutFwUpdateStarten;
    this.guideline = guideline;
    this.toolbar = toolbar;
    this.zurckZurHauptansicht = zurckZurHauptansicht;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FwUpdateFailedDeviceViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FwUpdateFailedDeviceViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fw_update_failed_device_view, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FwUpdateFailedDeviceViewBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the first view in this order
      // that is absent.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.flaschenhals_erneut_fw_update_starten;
      TextView flaschenhalsErneutFwUpdateStarten = ViewBindings.findChildViewById(rootView, id);
      if (flaschenhalsErneutFwUpdateStarten == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zurck_zur_hauptansicht;
      AppCompatButton zurckZurHauptansicht = ViewBindings.findChildViewById(rootView, id);
      if (zurckZurHauptansicht == null) {
        break missingId;
      }

      // A root of any other view type fails this cast with a ClassCastException.
      return new FwUpdateFailedDeviceViewBinding((CoordinatorLayout) rootView, button,
          flaschenhalsErneutFwUpdateStarten, guideline, toolbar, zurckZurHauptansicht);
    }
    // The int id becomes a readable name, e.g. one ending in id/toolbar when only the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
