/*
 * Binds add_devices_scene_no_bluetooth: a ConstraintLayout root with an animation Placeholder, a
 * device RecyclerView, an empty-state layout, a nested hint view, two icons, two texts and two
 * dividers. inflate builds the tree and hands it to bind, which resolves children by id in a fixed
 * order and throws NullPointerException naming the first one missing. AddDevicesLayoutBinding
 * calls bind on its sceneNoBluetooth child, so a failure here also fails that outer bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class AddDevicesSceneNoBluetoothBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Placeholder animationPlaceholder;

  public final RecyclerView deviceList;

  public final RelativeLayout emptyLayout;

  public final BluetoothHintViewBinding hintBinding;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  public final ConstraintLayout keysBluetoothOff;

  public final ImageView iconImage;

  public final TextView titleText;

  public final View dividerA;

  public final View dividerB;

  public final ImageView secondIcon;

  public final TextView subtitleText;

  private AddDevicesSceneNoBluetoothBinding(final ConstraintLayout rootView,
      final Placeholder animationPlaceholder, final RecyclerView deviceList,
      final RelativeLayout emptyLayout, final BluetoothHintViewBinding hintBinding,
      final ConstraintLayout keysBluetoothOff, final ImageView iconImage,
      final TextView titleText, final View dividerA,
      final View dividerB, final ImageView secondIcon,
      final TextView subtitleText) {
    this.rootView = rootView;
    this.animationPlaceholder = animationPlaceholder;
    this.deviceList = deviceList;
    this.emptyLayout = emptyLayout;
    this.hintBinding = hintBinding;
    this.keysBluetoothOff = keysBluetoothOff;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.secondIcon = secondIcon;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddDevicesSceneNoBluetoothBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddDevicesSceneNoBluetoothBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false and adds the root itself when asked, so parent must be
    // non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.add_devices_scene_no_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is animationPlaceholder, deviceList, emptyLayout, hint, iconImage, titleText,
   * dividerA, dividerB, secondIcon, subtitleText; only the first missing id is reported.
   */
  public static AddDevicesSceneNoBluetoothBinding bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.animationPlaceholder;
      final Placeholder animationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (animationPlaceholder == null) {
        break missingId;
      }

      id = R.id.deviceList;
      final RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      final RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      final View hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }
      // The hint child is bound by BluetoothHintViewBinding before iconImage is looked up, so
      // anything it throws comes first.
      final BluetoothHintViewBinding hintViewBinding = BluetoothHintViewBinding.bind(hint);

      // The root is reused as keysBluetoothOff; a root that is not a ConstraintLayout fails here
      // with ClassCastException after the first four lookups pass.
      final ConstraintLayout keysBluetoothOff = (ConstraintLayout) rootView;

      id = R.id.iconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.dividerA;
      // The dividers are kept as plain View, so any view type with these ids is accepted.
      final View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = R.id.dividerB;
      final View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      final ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Passes the same root as both rootView and keysBluetoothOff.
      return new AddDevicesSceneNoBluetoothBinding((ConstraintLayout) rootView, animationPlaceholder,
          deviceList, emptyLayout, hintViewBinding, keysBluetoothOff, iconImage, titleText,
          dividerA, dividerB, secondIcon, subtitleText);
    }
    // id still holds the id of the failed lookup, and its resource name completes the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
