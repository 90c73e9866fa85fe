/*
 * Binds the event list header filter: a LinearLayout root with a left icon and a title, plus two
 * containers. Each container pairs an icon with a DateSelectorView for one end of a range. bind
 * resolves eight views in a fixed order, stops at the first one absent and reports its resource
 * name. inflate builds the layout detached and adds it to a parent only if asked, before binding.
 * EventListViewBinding reuses bind on the view it finds under header_filter, so that view must
 * pass every lookup here.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.widget.DateSelectorView;

import de.ixnora.android.R;

public final class EventHeaderFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout startContainer;

  @NonNull
  public final RelativeLayout endContainer;

  /**
   * startDateSelector and endDateSelector are found by id anywhere inside the root, not by which
   * container holds them, so moving a selector to the other container does not change which field
   * receives it.
   */
  @NonNull
  public final DateSelectorView startDateSelector;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final DateSelectorView endDateSelector;

  private EventHeaderFilterViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon,
      @NonNull TextView titleText, @NonNull RelativeLayout startContainer,
      @NonNull RelativeLayout endContainer, @NonNull DateSelectorView startDateSelector,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull DateSelectorView endDateSelector) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.startContainer = startContainer;
    this.endContainer = endContainer;
    this.startDateSelector = startDateSelector;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.endDateSelector = endDateSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHeaderFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHeaderFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root as the result; parent, if given, only
    // supplies layout parameters, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.event_header_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventHeaderFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id on the identifier that failed; for instance, if
    // start_container is missing, header_left_icon and header_title_text have been found and the
    // exception names start_container.
    missingId: {
      id = R.id.header_left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.start_container;
      RelativeLayout startContainer = ViewBindings.findChildViewById(rootView, id);
      if (startContainer == null) {
        break missingId;
      }

      id = R.id.end_container;
      RelativeLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.start_date_selector;
      DateSelectorView startDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (startDateSelector == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_date_selector;
      DateSelectorView endDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (endDateSelector == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException after all eight lookups succeed.
      return new EventHeaderFilterViewBinding((LinearLayout) rootView, leftIcon, titleText,
          startContainer, endContainer, startDateSelector, startIcon, endIcon, endDateSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
