/*
 * Wraps the compatible transponders screen, rooted in a CoordinatorLayout, with typed references
 * to a title, an action button, a description, an info text and a toolbar. Both inflate methods
 * hand the inflated root to bind. bind looks the five children up in order and constructs the
 * binding only once all are found, so its public fields are never null.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class CompatibleTranspondersViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Bound from the sub_text id rather than from an id specific to this screen.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private CompatibleTranspondersViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull TextView descriptionText, @NonNull TextView infoText,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.infoText = infoText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompatibleTranspondersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompatibleTranspondersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. The explicit addView that follows is the one
    // place attachment happens, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.compatible_transponders_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompatibleTranspondersViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break exits with the id of the first missing
    // child. With the title present and transponders_button absent, the error names
    // transponders_button.
    missingId: {
      id = R.id.transponders_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transponders_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.transponders_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five checks passed; a root that is not a CoordinatorLayout fails
      // the cast with ClassCastException.
      return new CompatibleTranspondersViewBinding((CoordinatorLayout) rootView, actionButton,
          descriptionText, infoText, toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
