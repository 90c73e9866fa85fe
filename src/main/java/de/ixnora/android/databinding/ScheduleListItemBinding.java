/*
 * Binds one row of the schedule_list_item layout, whose RelativeLayout root also serves as
 * itemLayout. bind looks up an icon and a title by ID and takes the row layout from the root
 * itself. Rows come from inflate or from bind on an existing view. If either child is missing,
 * bind throws.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("ALL")
public final class ScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * The same object as the root, filled by a cast in bind.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  private ScheduleListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is checked before the title, so when both are missing the exception names icon_view.
   * The cast to RelativeLayout comes after both lookups, so a missing child is reported before a
   * wrong root type is detected.
   */
  @NonNull
  public static ScheduleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.schedule_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root doubles as the row layout, so no ID is needed for it.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      return new ScheduleListItemBinding((RelativeLayout) rootView, iconView, titleText,
          itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
