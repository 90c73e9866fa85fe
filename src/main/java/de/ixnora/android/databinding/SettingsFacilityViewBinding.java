/*
 * Binds settings_facility_view: a CoordinatorLayout with thirteen label TextViews and a Toolbar.
 * The inflate overloads build the tree and pass it to bind. bind looks up labels one through
 * thirteen in numeric order, then the toolbar, and throws a NullPointerException naming the first
 * missing ID. The constructor and the final call list the labels in alphabetical order of their
 * field names instead.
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

public final class SettingsFacilityViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView labelEight;

  public final TextView labelEleven;

  public final TextView labelFive;

  public final TextView labelFour;

  public final TextView labelNine;

  public final TextView labelOne;

  public final TextView labelSeven;

  public final TextView labelSix;

  public final TextView labelTen;

  public final TextView labelThirteen;

  public final TextView labelThree;

  public final TextView labelTwelve;

  public final TextView labelTwo;

  public final Toolbar toolbar;

  /**
   * Labels arrive alphabetically by field name: eight, eleven, five, four, nine, one, seven, six,
   * ten, thirteen, three, twelve, two, then toolbar. All thirteen are TextViews, so passing them
   * in numeric order would compile yet assign every label to the wrong field.
   */
  private SettingsFacilityViewBinding(CoordinatorLayout rootView,
      TextView labelEight, TextView labelEleven, TextView labelFive,
      TextView labelFour, TextView labelNine, TextView labelOne,
      TextView labelSeven, TextView labelSix, TextView labelTen,
      TextView labelThirteen, TextView labelThree, TextView labelTwelve,
      TextView labelTwo, Toolbar toolbar) {
    this.rootView = rootView;
    this.labelEight = labelEight;
    this.labelEleven = labelEleven;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelNine = labelNine;
    this.labelOne = labelOne;
    this.labelSeven = labelSeven;
    this.labelSix = labelSix;
    this.labelTen = labelTen;
    this.labelThirteen = labelThirteen;
    this.labelThree = labelThree;
    this.labelTwelve = labelTwelve;
    this.labelTwo = labelTwo;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static SettingsFacilityViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The view is added manually when
   * attachToParent is true, which requires a non-null parent.
   */
  public static SettingsFacilityViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_facility_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsFacilityViewBinding bind(View rootView) {
    // id is set before each of the fourteen lookups, so a break leaves it on the first failure.
    // For example, if facility_label_five is missing, labels one to four have been found, labels
    // six to thirteen and the toolbar are never searched, and the exception names
    // facility_label_five.
    int id;
    missingId: {
      id = R.id.facility_label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.facility_label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.facility_label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.facility_label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.facility_label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.facility_label_six;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.facility_label_seven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }

      id = R.id.facility_label_eight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }

      id = R.id.facility_label_nine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }

      id = R.id.facility_label_ten;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }

      id = R.id.facility_label_eleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }

      id = R.id.facility_label_twelve;
      TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
      if (labelTwelve == null) {
        break missingId;
      }

      id = R.id.facility_label_thirteen;
      TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
      if (labelThirteen == null) {
        break missingId;
      }

      // The toolbar is looked up last, so its absence is reported only when all thirteen labels
      // exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's alphabetical order, not the lookup order above. The
      // cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new SettingsFacilityViewBinding((CoordinatorLayout) rootView, labelEight, labelEleven,
          labelFive, labelFour, labelNine, labelOne, labelSeven, labelSix, labelTen, labelThirteen,
          labelThree, labelTwelve, labelTwo, toolbar);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
