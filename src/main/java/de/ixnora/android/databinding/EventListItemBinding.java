/*
 * Binds one event list row: a RelativeLayout root with title and subtitle texts, a content layout,
 * a leading icon, and a trailing text and trailing icon. bind looks up six views in a fixed order,
 * stops at the first absent one and throws with its resource name. inflate produces the row
 * detached and adds it to a parent only if asked, before binding.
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

import de.ixnora.android.R;

public final class EventListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * contentLayout is looked up by its own id, and every lookup searches the whole root, so where
   * the texts and icons sit in the tree does not affect binding.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView trailingText;

  @NonNull
  public final ImageView trailingIcon;

  private EventListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout contentLayout,
      @NonNull ImageView leadingIcon, @NonNull TextView trailingText,
      @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.leadingIcon = leadingIcon;
    this.trailingText = trailingText;
    this.trailingIcon = trailingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the row's RelativeLayout root; parent only supplies layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first null breaks out with id naming it; for example,
    // a row lacking only item_trailing_icon passes five lookups, and the exception names
    // item_trailing_icon.
    missingId: {
      id = R.id.item_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.item_leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.item_trailing_text;
      TextView trailingText = ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      id = R.id.item_trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when all six views
      // exist.
      return new EventListItemBinding((RelativeLayout) rootView, titleText, subtitleText,
          contentLayout, leadingIcon, trailingText, trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
