/*
 * Inflates layout_security_level, or wraps a view already inflated from it, and holds typed
 * references to its CoordinatorLayout root and eleven children: two option rows, each with a
 * container, a radio button and a description, plus a scroll view, an action button, a toolbar, a
 * title icon and a title. Both inflate overloads end in bind, which looks the children up in the
 * order of the constructor's parameters and throws naming the first one it cannot find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class LayoutSecurityLevelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout firstOptionContainer;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final LinearLayout secondOptionContainer;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextView secondDescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in the same
   * order as its lookups.
   */
  private LayoutSecurityLevelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout firstOptionContainer, @NonNull RadioButton firstRadio,
      @NonNull TextView firstDescription, @NonNull LinearLayout secondOptionContainer,
      @NonNull RadioButton secondRadio, @NonNull TextView secondDescription,
      @NonNull ScrollView scrollView, @NonNull AppCompatButton actionButton,
      @NonNull Toolbar toolbar, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstOptionContainer = firstOptionContainer;
    this.firstRadio = firstRadio;
    this.firstDescription = firstDescription;
    this.secondOptionContainer = secondOptionContainer;
    this.secondRadio = secondRadio;
    this.secondDescription = secondDescription;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecurityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the flag below, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_security_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecurityLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so with both second_radio and title
    // absent, id ends as second_radio and only that name is reported.
    missingId: {
      id = R.id.first_option_container;
      LinearLayout firstOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionContainer == null) {
        break missingId;
      }

      id = R.id.first_radio;
      RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      // The first description comes from R.id.value, while the second uses second_description; the
      // two are not paired by name.
      id = R.id.value;
      TextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      id = R.id.second_option_container;
      LinearLayout secondOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionContainer == null) {
        break missingId;
      }

      id = R.id.second_radio;
      RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.second_description;
      TextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Each findChildViewById result is cast to the declared type on assignment, so an
      // apply_button that is not an AppCompatButton throws ClassCastException rather than reaching
      // the null check.
      id = R.id.apply_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The icon field is filled from the view with id title_icon.
      id = R.id.title_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout; a different root type throws ClassCastException.
      return new LayoutSecurityLevelBinding((CoordinatorLayout) rootView, firstOptionContainer,
          firstRadio, firstDescription, secondOptionContainer, secondRadio, secondDescription,
          scrollView, actionButton, toolbar, icon, title);
    }
    // getResourceName turns the failed int id into a name ending in id/ and the entry, such as
    // id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
