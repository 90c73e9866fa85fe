/*
 * Gives typed access to the two TextViews of the time_slot_day_item layout, whose root is a
 * FrameLayout. Inflation goes through bind, which finds primaryText and then secondaryText by id
 * and builds the binding only when both exist.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class TimeSlotDayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private TimeSlotDayItemBinding(@NonNull FrameLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and addView below does it instead, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.time_slot_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotDayItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Lookups run in field order and the first null ends the block, so a layout missing both
    // TextViews reports primaryText only.
    missingId: {
      id = R.id.primaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root cast is not checked until here, so a root that is not a FrameLayout, with both
      // children present, fails with ClassCastException rather than the missing-view error.
      return new TimeSlotDayItemBinding((FrameLayout) rootView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
