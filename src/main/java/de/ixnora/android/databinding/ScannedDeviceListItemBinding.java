/*
 * Binds one row of the scanned_device_list_item layout, whose root is a ConstraintLayout. bind
 * finds ten children by ID: a linear layout, three icons, three texts and three guidelines. It
 * uses the root itself as contentLayout, so this field and getRoot refer to the same object. Rows
 * are created through inflate or by calling bind on a recycled row view. A missing child makes
 * bind throw instead of returning a binding.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("ALL")
public final class ScannedDeviceListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listItemLayout;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * These three Guidelines only position other views and draw nothing; they are bound so that code
   * can reach them.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView actionIcon;

  /**
   * Not looked up by ID: bind fills it with the root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView stateText;

  private ScannedDeviceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listItemLayout, @NonNull ImageView deviceIcon,
      @NonNull TextView nameText, @NonNull TextView addressText,
      @NonNull AppCompatImageView statusIcon, @NonNull Guideline startGuideline,
      @NonNull Guideline middleGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView actionIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.listItemLayout = listItemLayout;
    this.deviceIcon = deviceIcon;
    this.nameText = nameText;
    this.addressText = addressText;
    this.statusIcon = statusIcon;
    this.startGuideline = startGuideline;
    this.middleGuideline = middleGuideline;
    this.endGuideline = endGuideline;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent, such as a RecyclerView, with attachToParent false lets the row get
   * parent-built layout params without being added. That is the combination a list adapter needs,
   * because the list adds rows itself. If attachToParent is true, the parent must not be null.
   */
  @NonNull
  public static ScannedDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanned_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so a break leaves it naming the missing view. Only the first
   * gap is reported: without name_text, the lookups for address_text and later IDs never run. The
   * root must be a ConstraintLayout, because it is cast both for contentLayout and for the
   * constructor.
   */
  @NonNull
  public static ScannedDeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_layout;
      LinearLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // actionIcon is bound from device_action_icon, not from the action_icon ID used by the
      // maintenance card binding.
      id = R.id.device_action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so contentLayout needs no ID of its own; a root of
      // another type throws ClassCastException here, before state_text is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentLayout.
      return new ScannedDeviceListItemBinding((ConstraintLayout) rootView, listItemLayout,
          deviceIcon, nameText, addressText, statusIcon, startGuideline, middleGuideline,
          endGuideline, actionIcon, contentLayout, stateText);
    }
    // Resolves the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
