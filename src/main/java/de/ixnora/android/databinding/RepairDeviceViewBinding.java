/*
 * Binds the repair_device_view layout, a CoordinatorLayout root with an app bar, an action button,
 * several texts, two images, an inner LinearLayout, a ConstraintLayout Group and a toolbar, to
 * typed fields. inflate builds the tree and calls bind; bind can also take a tree inflated
 * elsewhere. bind resolves fourteen children by id in a fixed order and returns an instance only
 * when every one is found, so the public fields never hold null; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixnora.android.R;

public final class RepairDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by the id app_bar like any child, so it is a descendant of the root, not the root
   * itself.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView addressText;

  /**
   * A ConstraintLayout Group helper view; it needs its own id in the tree like the other children,
   * or bind throws.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind once all lookups have succeeded.
   */
  private RepairDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button actionButton, @NonNull TextView titleText,
      @NonNull TextView statusText, @NonNull TextView detailText, @NonNull TextView addressText,
      @NonNull Group detailsGroup, @NonNull ImageView photoImage, @NonNull TextView nameText,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconImage, @NonNull TextView infoText,
      @NonNull TextView noteText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.addressText = addressText;
    this.detailsGroup = detailsGroup;
    this.photoImage = photoImage;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.noteText = noteText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root with parent-based layout params; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.repair_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDeviceViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; with
      // both the address text and the toolbar absent, the message names repair_address_text.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.repair_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.repair_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.repair_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.repair_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.repair_address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.repair_details_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.repair_photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.repair_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Searched among the views under rootView, so this id belongs to an inner LinearLayout, not
      // to the root.
      id = R.id.repair_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.repair_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.repair_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.repair_note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The shared id toolbar must resolve to an appcompat Toolbar here, since the result is
      // assigned to that type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new RepairDeviceViewBinding((CoordinatorLayout) rootView, appBar, actionButton,
          titleText, statusText, detailText, addressText, detailsGroup, photoImage, nameText,
          contentLayout, iconImage, infoText, noteText, toolbar);
    }
    // id still holds the lookup that failed; getResourceName gives its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
