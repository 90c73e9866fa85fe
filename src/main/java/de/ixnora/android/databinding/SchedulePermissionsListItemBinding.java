/*
 * Binds one row of the schedule_permissions_list_item layout, whose root is a
 * PercentRelativeLayout that also serves as itemLayout. bind looks up two texts, a progress bar
 * and a status icon by ID. It takes the row layout from the root through a cast placed between the
 * text lookups and the others. Rows are built through inflate or by calling bind on an existing
 * row. A missing child makes bind throw with that child's resource name.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("ALL")
public final class SchedulePermissionsListItemBinding implements ViewBinding {
  /**
   * Typed as PercentRelativeLayout from the androidx percentlayout library; getRoot returns it
   * with that type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The same object as the root; bind fills it by casting, not by finding an ID.
   */
  @NonNull
  public final PercentRelativeLayout itemLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView statusIcon;

  private SchedulePermissionsListItemBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull PercentRelativeLayout itemLayout, @NonNull ProgressBar progressBar,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemLayout = itemLayout;
    this.progressBar = progressBar;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulePermissionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulePermissionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_permissions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup so a break reports the view that was missing. Because the
   * cast to PercentRelativeLayout sits between the text lookups and the progress bar lookup, a
   * root of the wrong type is detected only after both text views have been found. Without
   * progress_bar, permission_status_icon is never checked.
   */
  @NonNull
  public static SchedulePermissionsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.permission_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.permission_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before progress_bar and the
      // status icon are looked up.
      PercentRelativeLayout itemLayout = (PercentRelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.permission_status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new SchedulePermissionsListItemBinding((PercentRelativeLayout) rootView, titleText,
          subtitleText, itemLayout, progressBar, statusIcon);
    }
    // Only a break reaches this point; the ID left in id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
