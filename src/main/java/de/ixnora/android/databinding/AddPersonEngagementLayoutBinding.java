/*
 * Binds the views of the add_person_engagement_layout resource to typed fields so callers can
 * reach them without their own lookups. Both inflate overloads end in bind. bind looks up eight
 * required children by id in a fixed order, casts each one to its widget type, and builds the
 * binding only once all eight are found. The first id that comes back null ends the search and is
 * reported by resource name in a NullPointerException. The layout's root has to be a
 * ConstraintLayout, and getRoot returns it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixnora.android.R;

public final class AddPersonEngagementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Group group;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AddPersonEngagementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView firstText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull Group group, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView secondText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstText = firstText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.group = group;
    this.coordinator = coordinator;
    this.secondText = secondText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPersonEngagementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPersonEngagementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type. With attachToRoot true, LayoutInflater would return the parent instead, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.add_person_engagement_layout, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPersonEngagementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Only the first absent id is reported: if firstText and toolbar are both missing, the
      // message names firstText and toolbar is never looked up.
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; the child casts
      // above fail the same way for a view of another type.
      return new AddPersonEngagementLayoutBinding((ConstraintLayout) rootView, appBar, firstText,
          firstImage, secondImage, group, coordinator, secondText, toolbar);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
