/*
 * Binds the schedule_time_picker layout: a LinearLayout root holding a label, a TimePicker and a
 * CheckBox. inflate builds the view tree and passes it to bind. bind looks up the three required
 * children by ID and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ScheduleTimePickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView label;

  public final TimePicker timePicker;

  public final CheckBox checkBox;

  private ScheduleTimePickerBinding(LinearLayout rootView, TextView label,
      TimePicker timePicker, CheckBox checkBox) {
    this.rootView = rootView;
    this.label = label;
    this.timePicker = timePicker;
    this.checkBox = checkBox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ScheduleTimePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The view is attached by hand when
   * attachToParent is true, which needs a non-null parent.
   */
  public static ScheduleTimePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScheduleTimePickerBinding bind(View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // names the first missing view. For example, if time_picker is absent, the label lookup has
    // already succeeded, id holds R.id.time_picker, and the check box is never looked up.
    int id;
    missingId: {
      id = R.id.time_picker_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.time_picker_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ScheduleTimePickerBinding((LinearLayout) rootView, label, timePicker, checkBox);
    }
    // The numeric ID is turned into its resource name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
