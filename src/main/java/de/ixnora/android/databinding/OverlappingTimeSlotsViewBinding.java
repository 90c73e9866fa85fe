/*
 * Binds overlapping_time_slots_view, a LinearLayout root with four TextViews, an inner
 * LinearLayout and a ScrollView, to typed fields. Either inflate overload builds the tree and
 * passes it to bind, which checks the six IDs in turn. bind throws a NullPointerException naming
 * the first absent one; otherwise it returns a holder with the views fixed for its lifetime.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class OverlappingTimeSlotsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastChoiceText;

  @NonNull
  public final TextView lastChoiceTitle;

  /**
   * A child with its own ID, not the root: getRoot returns the root LinearLayout, while this field
   * holds the child found under linear_layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The ScrollView is looked up last in bind even though it is declared before the warning texts;
   * lookup order only decides which ID an error names.
   */
  @NonNull
  public final ScrollView overlappingTimeSlotsScroll;

  @NonNull
  public final TextView standardWarningText;

  @NonNull
  public final TextView warningText;

  private OverlappingTimeSlotsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastChoiceText, @NonNull TextView lastChoiceTitle,
      @NonNull LinearLayout linearLayout,
      @NonNull ScrollView overlappingTimeSlotsScroll, @NonNull TextView standardWarningText,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.lastChoiceText = lastChoiceText;
    this.lastChoiceTitle = lastChoiceTitle;
    this.linearLayout = linearLayout;
    this.overlappingTimeSlotsScroll = overlappingTimeSlotsScroll;
    this.standardWarningText = standardWarningText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlappingTimeSlotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes get no layout params and the view starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlappingTimeSlotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlapping_time_slots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlappingTimeSlotsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    // For example, if only standard_warning_text and overlapping_time_slots_scroll are missing,
    // the block breaks at the fourth lookup and the message names standard_warning_text alone.
    missingId: {
      id = R.id.last_choice_text;
      TextView lastChoiceText = ViewBindings.findChildViewById(rootView, id);
      if (lastChoiceText == null) {
        break missingId;
      }

      id = R.id.last_choice_title;
      TextView lastChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastChoiceTitle == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.standard_warning_text;
      TextView standardWarningText = ViewBindings.findChildViewById(rootView, id);
      if (standardWarningText == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.overlapping_time_slots_scroll;
      ScrollView overlappingTimeSlotsScroll = ViewBindings.findChildViewById(rootView, id);
      if (overlappingTimeSlotsScroll == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the tree; the six children passed here
      // are all non-null.
      return new OverlappingTimeSlotsViewBinding((LinearLayout) rootView, lastChoiceText,
          lastChoiceTitle, linearLayout, overlappingTimeSlotsScroll, standardWarningText,
          warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
