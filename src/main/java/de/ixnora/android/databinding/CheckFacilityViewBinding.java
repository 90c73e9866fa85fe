/*
 * Wraps the facility check screen, rooted in a CoordinatorLayout, with typed references to a
 * title, subtitle, action button, icon, message and toolbar. Both inflate methods delegate to
 * bind, which checks the six children one after another and constructs the binding only when none
 * is absent. Field and constructor order differ from lookup order, which matters only for which
 * missing id gets reported.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class CheckFacilityViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Bound from the sub_text id, which the compatible transponders binding also uses.
   */
  @NonNull
  public final TextView subtitleText;

  private CheckFacilityViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView iconImage, @NonNull TextView messageText,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckFacilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckFacilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. attachToParent triggers the single addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.check_facility_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckFacilityViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. If the title is present but sub_text is missing,
    // the break leaves sub_text in id and the exception names it.
    missingId: {
      id = R.id.facility_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.facility_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.facility_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.facility_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments are reordered to match the constructor; the cast fails with
      // ClassCastException for a root that is not a CoordinatorLayout.
      return new CheckFacilityViewBinding((CoordinatorLayout) rootView, actionButton, iconImage,
          messageText, toolbar, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
