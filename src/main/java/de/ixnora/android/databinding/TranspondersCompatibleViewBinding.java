/*
 * Keeps typed references into the transponders_compatible_view layout: a CoordinatorLayout root
 * with three TextViews, a Button and an AppCompat Toolbar. The inflate overloads build the tree
 * and pass the root to bind. bind checks the five children in a fixed order and either returns a
 * complete binding or throws, naming the first absent id. Once a binding exists, none of its
 * fields is null.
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

/**
 * All fields are final and set once in the constructor, so a new view tree needs a new bind call.
 */
@SuppressWarnings("all")
public final class TranspondersCompatibleViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as the AppCompat Toolbar, so the element under this id must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  private TranspondersCompatibleViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button actionButton,
      @NonNull TextView statusText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranspondersCompatibleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranspondersCompatibleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transponders_compatible_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranspondersCompatibleViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The order here decides the error. If subtitleText and toolbar are both absent, the break
    // after subtitleText leaves id at R.id.subtitleText, and toolbar is never searched.
    missingId: {
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups were non-null. The cast of the root to
      // CoordinatorLayout can still throw ClassCastException.
      return new TranspondersCompatibleViewBinding((CoordinatorLayout) rootView, titleText,
          subtitleText, actionButton, statusText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
