/*
 * Gives typed access to the three views of the fw_update_success_view layout. inflate builds them
 * and bind checks them, throwing if any required id is absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class FwUpdateSuccessViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Bound from the id success_button, so the field and the layout id differ in name.
   */
  public final Button button;

  /**
   * Bound from success_infotext; renaming that id in the layout breaks this lookup, not the field.
   */
  public final TextView mainInfotext;

  public final Toolbar toolbar;

  private FwUpdateSuccessViewBinding(CoordinatorLayout rootView, Button button,
      TextView mainInfotext, Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.mainInfotext = mainInfotext;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FwUpdateSuccessViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FwUpdateSuccessViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the step below controls adding and bind gets the layout root.
    View root = inflater.inflate(R.layout.fw_update_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FwUpdateSuccessViewBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // Checks run button, info text, toolbar. id holds the one being tried, so the error names
      // the first that is absent.
      id = R.id.success_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.success_infotext;
      TextView mainInfotext = ViewBindings.findChildViewById(rootView, id);
      if (mainInfotext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; any other root type throws a ClassCastException
      // here.
      return new FwUpdateSuccessViewBinding((CoordinatorLayout) rootView, button, mainInfotext,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
