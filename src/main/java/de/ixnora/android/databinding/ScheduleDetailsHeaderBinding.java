/*
 * Binds the schedule_details_header layout: a LinearLayout root that also serves as headerLayout,
 * plus a single text view found by ID. Both inflate methods pass the new tree to bind, and bind
 * throws if the text view is absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("ALL")
public final class ScheduleDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind fills it by casting, not by looking up an ID.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  private ScheduleDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast comes before the labeled block, so a root that is not a LinearLayout throws
   * ClassCastException before any lookup, and this message-building path is used only for a
   * missing header text.
   */
  @NonNull
  public static ScheduleDetailsHeaderBinding bind(@NonNull View rootView) {
    LinearLayout headerLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      // The schedule_header_text ID is bound to the field headerText.
      id = R.id.schedule_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ScheduleDetailsHeaderBinding((LinearLayout) rootView, headerLayout, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
