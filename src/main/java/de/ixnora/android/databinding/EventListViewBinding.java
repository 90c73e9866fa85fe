/*
 * Binds the event list screen: a CoordinatorLayout root with a title, a filter container, a
 * fast-scroll event list, an empty-state text and a toolbar. It also holds an included header
 * filter, exposed as its own EventHeaderFilterViewBinding. inflate produces the layout detached
 * and adds it to a parent only if asked. bind then resolves the views in a fixed order, binds the
 * included header as soon as its view is found, and throws on the first missing view.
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

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

public final class EventListViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Nested binding for the view under header_filter; the header's own views are reached through
   * this binding rather than as direct fields here.
   */
  @NonNull
  public final EventHeaderFilterViewBinding headerFilter;

  @NonNull
  public final FastScrollRecyclerView eventList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Toolbar toolbar;

  private EventListViewBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout filterContainer, @NonNull EventHeaderFilterViewBinding headerFilter,
      @NonNull FastScrollRecyclerView eventList, @NonNull TextView emptyText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.filterContainer = filterContainer;
    this.headerFilter = headerFilter;
    this.eventList = eventList;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, which bind casts to
    // CoordinatorLayout; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.event_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.header_filter;
      View headerFilter = ViewBindings.findChildViewById(rootView, id);
      if (headerFilter == null) {
        break missingId;
      }
      // Binding the header here means a header lacking any of its eight views, or whose root is
      // not a LinearLayout, fails inside EventHeaderFilterViewBinding.bind before event_list and
      // the later ids are checked.
      EventHeaderFilterViewBinding binding_headerFilter = EventHeaderFilterViewBinding.bind(headerFilter);

      id = R.id.event_list;
      FastScrollRecyclerView eventList = ViewBindings.findChildViewById(rootView, id);
      if (eventList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // toolbar is looked up last, so a layout missing both empty_text and toolbar reports only
      // empty_text.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root; any other type throws ClassCastException.
      return new EventListViewBinding((CoordinatorLayout) rootView, titleText, filterContainer,
          binding_headerFilter, eventList, emptyText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
