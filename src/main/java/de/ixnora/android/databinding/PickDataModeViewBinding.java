/*
 * Gives typed access to the pick_data_mode_view layout: a CoordinatorLayout root containing two
 * LinearLayouts, two RadioButtons, an AppCompatButton and a Toolbar. bind resolves these six
 * children in field order and stops at the first absent one with a NullPointerException naming it.
 * Both inflate overloads end by calling bind on the newly inflated root.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class PickDataModeViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout firstModeOption;

  @NonNull
  public final RadioButton firstModeButton;

  @NonNull
  public final LinearLayout secondModeOption;

  @NonNull
  public final RadioButton secondModeButton;

  /**
   * Declared as AppCompatButton, so the layout's view with this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. A layout
   * using the platform class would fail the implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private PickDataModeViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout firstModeOption, @NonNull RadioButton firstModeButton,
      @NonNull LinearLayout secondModeOption, @NonNull RadioButton secondModeButton,
      @NonNull AppCompatButton actionButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstModeOption = firstModeOption;
    this.firstModeButton = firstModeButton;
    this.secondModeOption = secondModeOption;
    this.secondModeButton = secondModeButton;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickDataModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDataModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_data_mode_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickDataModeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_mode_option;
      LinearLayout firstModeOption = ViewBindings.findChildViewById(rootView, id);
      if (firstModeOption == null) {
        break missingId;
      }

      id = R.id.first_mode_button;
      RadioButton firstModeButton = ViewBindings.findChildViewById(rootView, id);
      if (firstModeButton == null) {
        break missingId;
      }

      id = R.id.second_mode_option;
      LinearLayout secondModeOption = ViewBindings.findChildViewById(rootView, id);
      if (secondModeOption == null) {
        break missingId;
      }

      id = R.id.second_mode_button;
      RadioButton secondModeButton = ViewBindings.findChildViewById(rootView, id);
      if (secondModeButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The Toolbar is checked last. When several children are missing, the report names whichever
      // comes first in this sequence, so the Toolbar is named only if all the others are present.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PickDataModeViewBinding((CoordinatorLayout) rootView, firstModeOption,
          firstModeButton, secondModeOption, secondModeButton, actionButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
