/*
 * Wraps a single tutorial page layout, rooted in a ConstraintLayout, with typed references to its
 * title, icon and description views. Inflation goes through the three-argument inflate, which
 * delegates to bind. bind checks the three children in order and throws on the first one it cannot
 * find, so a partly filled binding is never returned.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class BleTutorialPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView description;

  private BleTutorialPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ImageView icon, @NonNull TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleTutorialPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a container's layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleTutorialPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the view is added at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.ble_tutorial_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleTutorialPageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order title, icon, description decides which id is reported when several are
    // missing; the description is found through the main_text id.
    missingId: {
      id = R.id.page_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.page_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new BleTutorialPageLayoutBinding((ConstraintLayout) rootView, title, icon,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
