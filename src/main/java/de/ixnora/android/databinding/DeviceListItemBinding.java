/*
 * Connects the device_list_item layout to typed view references. bind looks up a fixed list of ids
 * under a root view, stops at the first one that is absent and throws with its resource name, or
 * otherwise builds a holder of final references to every view it found. Both inflate overloads
 * create the layout and then go through bind, so every path to an instance runs the same checks.
 * The root must be a ConstraintLayout, and that one object is stored both as the root that getRoot
 * returns and as the container field.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DeviceListItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same instance as container, because bind passes the cast
   * root view into both slots.
   */
  private final ConstraintLayout rootLayout;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  public final TextView firstText;

  public final ImageView fourthImage;

  public final ImageView fifthImage;

  public final Guideline firstGuideline;

  public final Guideline secondGuideline;

  public final View divider;

  /**
   * Not looked up by id: it is the root view itself, so no null check guards it, only the cast in
   * bind.
   */
  public final ConstraintLayout container;

  public final ProgressBar progressBar;

  public final ImageView sixthImage;

  public final TextView secondText;

  public final TextView thirdText;

  private DeviceListItemBinding(ConstraintLayout rootLayout,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      TextView firstText, ImageView fourthImage, ImageView fifthImage,
      Guideline firstGuideline, Guideline secondGuideline, View divider,
      ConstraintLayout container,
      ProgressBar progressBar, ImageView sixthImage, TextView secondText,
      TextView thirdText) {
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.divider = divider;
    this.container = container;
    this.progressBar = progressBar;
    this.sixthImage = sixthImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each lookup writes its id into id before searching, so when a null result breaks out of the
   * labeled block, id still names the view that was missing. A view of the wrong class under an id
   * fails its cast with ClassCastException instead.
   */
  public static DeviceListItemBinding bind(View rootView) {
    int id;
    // Breaking out of this block is the only way to reach the throw below; a complete match
    // returns from inside it.
    missingId: {
      id = R.id.deviceItemFirstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.deviceItemSecondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.deviceItemThirdImage;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.deviceItemFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.deviceItemFourthImage;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.deviceItemFifthImage;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.deviceItemFirstGuideline;
      Guideline firstGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.deviceItemSecondGuideline;
      Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.deviceItemDivider;
      // Kept as a plain View, so any view class under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast only, with no id lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after the first nine lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.deviceItemProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.deviceItemSixthImage;
      ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.deviceItemSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.deviceItemThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // container fills both the root slot and the container slot, so getRoot() and the container
      // field refer to the same view.
      return new DeviceListItemBinding(container, firstImage,
          secondImage, thirdImage, firstText, fourthImage, fifthImage, firstGuideline, secondGuideline,
          divider, container, progressBar, sixthImage, secondText, thirdText);
    }
    // For example, if the first three images are found but deviceItemFirstText is not, id still
    // holds R.id.deviceItemFirstText. The message then ends with that id's name in
    // package:type/entry form, and no later id is ever searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeviceListItemBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach request, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  public static DeviceListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's own root rather than
    // the parent, which bind needs for its cast. When parent is given, it only supplies layout
    // params, and attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent when bind runs, so a missing view throws after the
    // parent has gained the child.
    return bind(root);
  }
}
