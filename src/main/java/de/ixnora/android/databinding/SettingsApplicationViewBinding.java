/*
 * Binds settings_application_view: a CoordinatorLayout holding five label TextViews and a Toolbar.
 * The inflate overloads create the tree and call bind. bind looks up the labels first to fifth,
 * then the toolbar, and builds the binding only if all six exist. The constructor lists the labels
 * in a different order from the lookups.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SettingsApplicationViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView fifthLabel;

  public final TextView firstLabel;

  public final TextView fourthLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final Toolbar toolbar;

  /**
   * Labels are taken in alphabetical order of field name (fifth, first, fourth, second, third),
   * while bind finds them first to fifth. All five are TextViews, so a misplaced argument still
   * compiles.
   */
  private SettingsApplicationViewBinding(CoordinatorLayout rootView,
      TextView fifthLabel, TextView firstLabel, TextView fourthLabel,
      TextView secondLabel, TextView thirdLabel, Toolbar toolbar) {
    this.rootView = rootView;
    this.fifthLabel = fifthLabel;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SettingsApplicationViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent when attachToParent is true. That
   * path needs a non-null parent.
   */
  public static SettingsApplicationViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_application_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsApplicationViewBinding bind(View rootView) {
    // After a break, id names the first missing view. If application_fourth_label is absent,
    // labels one to three have been found, the fifth label and the toolbar are not searched, and
    // the message names the fourth label.
    int id;
    missingId: {
      id = R.id.application_first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.application_second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.application_third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.application_fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.application_fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // The toolbar is checked last, so a missing toolbar is reported only when all five labels
      // exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are rearranged here to the constructor's alphabetical order. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new SettingsApplicationViewBinding((CoordinatorLayout) rootView, fifthLabel,
          firstLabel, fourthLabel, secondLabel, thirdLabel, toolbar);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
