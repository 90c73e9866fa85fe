/*
 * Inflates maintenance_card_settings_view, or wraps a view already inflated from it, and holds
 * typed references to its CoordinatorLayout root, four text views, an image view and a toolbar.
 * Both inflate overloads end in bind, which looks up the six children in a fixed order and throws
 * naming the first one absent; the constructor is private, so a binding exists only once every
 * child was found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class MaintenanceCardSettingsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final Toolbar toolbar;

  private MaintenanceCardSettingsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull ImageView icon,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.icon = icon;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceCardSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached, with no container to resolve its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceCardSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the flag, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.maintenance_card_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceCardSettingsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is first_text, second_text, card_icon, third_text, fourth_text, toolbar;
    // with third_text and toolbar both absent, id ends as third_text and the later lookups never
    // run.
    missingId: {
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The icon field is filled from the view with id card_icon.
      id = R.id.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root other than CoordinatorLayout throws ClassCastException here.
      return new MaintenanceCardSettingsViewBinding((CoordinatorLayout) rootView, firstText,
          secondText, icon, thirdText, fourthText, toolbar);
    }
    // getResourceName turns the failing id into a name, such as one ending in id/fourth_text, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
