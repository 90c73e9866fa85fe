/*
 * Binds the facility compatibility screen: a CoordinatorLayout root with an icon, title and
 * subtitle texts, an action button, an info text and a toolbar. inflate builds the layout detached
 * and adds it to a parent only if asked. bind resolves the six views in a fixed order and throws
 * with the resource name of the first one missing. It throws a ClassCastException instead when the
 * root is not a CoordinatorLayout.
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

public final class FacilityCompatibilityViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Toolbar toolbar;

  private FacilityCompatibilityViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull Button actionButton, @NonNull TextView infoText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.infoText = infoText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacilityCompatibilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacilityCompatibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the result and lets parent
    // supply only layout parameters; a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.facility_compatibility_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacilityCompatibilityViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the identifier just tried; if only
    // compatibility_info_text is missing, the first four lookups succeed and the exception names
    // compatibility_info_text.
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.compatibility_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.compatibility_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.compatibility_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The event list screen's binding uses the same toolbar id, but lookup is scoped to this
      // root, so only the toolbar inside this layout is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FacilityCompatibilityViewBinding((CoordinatorLayout) rootView, iconView, titleText,
          subtitleText, actionButton, infoText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
