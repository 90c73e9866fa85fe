/*
 * Binds a FrameLayout holding two DateSelectorView widgets for the start and end of a date filter.
 * inflate builds the layout detached and adds it to a parent only if asked. bind finds
 * filter_start_date_selector, then filter_end_date_selector, and throws with the resource name of
 * the first one absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.widget.DateSelectorView;

import de.ixnora.android.R;

public final class EventsFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DateSelectorView startDateSelector;

  @NonNull
  public final DateSelectorView endDateSelector;

  private EventsFilterViewBinding(@NonNull FrameLayout rootView,
      @NonNull DateSelectorView startDateSelector, @NonNull DateSelectorView endDateSelector) {
    this.rootView = rootView;
    this.startDateSelector = startDateSelector;
    this.endDateSelector = endDateSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own FrameLayout root for bind to cast;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.events_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // These ids differ from the start_date_selector and end_date_selector used by the header
    // filter binding, so neither binding can find its selectors in the other's layout.
    missingId: {
      id = R.id.filter_start_date_selector;
      DateSelectorView startDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (startDateSelector == null) {
        break missingId;
      }

      id = R.id.filter_end_date_selector;
      DateSelectorView endDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (endDateSelector == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new EventsFilterViewBinding((FrameLayout) rootView, startDateSelector,
          endDateSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
