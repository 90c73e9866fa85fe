/*
 * Binds device_presentation_view, whose root is a ScrollView, to two radio buttons, their
 * RadioGroup and four text views. bind looks up the seven ids in a fixed order, stops at the first
 * absent one and throws with its resource name. Otherwise it returns a holder of final references.
 * inflate builds the layout, attaches it on request and passes it through bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DevicePresentationViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot: the ScrollView that wraps the whole layout.
   */
  private final ScrollView rootScrollView;

  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Bound separately from the two options. The lookups are independent, so nothing here checks
   * that the options sit inside this group.
   */
  public final RadioGroup radioGroup;

  public final TextView thirdText;

  public final TextView fourthText;

  private DevicePresentationViewBinding(ScrollView rootScrollView,
      RadioButton firstOption, RadioButton secondOption, TextView firstText,
      TextView secondText, RadioGroup radioGroup, TextView thirdText,
      TextView fourthText) {
    this.rootScrollView = rootScrollView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.firstText = firstText;
    this.secondText = secondText;
    this.radioGroup = radioGroup;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Every lookup sets id first, so after a break the throw names the view that was absent. A view
   * of another class under an id throws ClassCastException at its cast instead.
   */
  public static DevicePresentationViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.presentationFirstOption;
      RadioButton firstOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.presentationSecondOption;
      RadioButton secondOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.presentationFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.presentationSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.presentationRadioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.presentationThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.presentationFourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The ScrollView cast of rootView runs only after all seven views were found.
      return new DevicePresentationViewBinding((ScrollView) rootView, firstOption, secondOption, firstText,
          secondText, radioGroup, thirdText, fourthText);
    }
    // Example: if both options are found but presentationFirstText is missing, the lookups stop
    // there, never reach presentationSecondText, and the message names presentationFirstText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DevicePresentationViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DevicePresentationViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; attaching is manual and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.device_presentation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
