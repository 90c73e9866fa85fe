/*
 * Wraps the key type choice screen, rooted in a CoordinatorLayout, with typed references to a
 * title, a toolbar and three LinearLayout options. Inflation through either inflate method ends in
 * bind, which resolves the five children in sequence and throws NullPointerException naming the
 * first id it cannot find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ChooseKeyTypeViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout thirdOption;

  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout secondOption;

  /**
   * Bound from the main_text id, the same id the tutorial page binding uses for its description.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private ChooseKeyTypeViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout thirdOption, @NonNull LinearLayout firstOption,
      @NonNull LinearLayout secondOption, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.thirdOption = thirdOption;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseKeyTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root carries no container layout parameters and must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseKeyTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.choose_key_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseKeyTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title, toolbar, third, first, second. When the toolbar exists but first_option
    // and second_option are both missing, id is left at first_option and that is the name
    // reported.
    missingId: {
      id = R.id.main_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.third_option;
      LinearLayout thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.first_option;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new ChooseKeyTypeViewBinding((CoordinatorLayout) rootView, thirdOption, firstOption,
          secondOption, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
