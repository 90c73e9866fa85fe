/*
 * Wraps a layout whose root is itself a TextView, so the one view serves as both the binding's
 * root and its titleView. The inflate overloads create the view and pass it to bind. bind only
 * checks for null and casts, because there is no child to look up.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class SchedulePermissionsListTitleItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView titleView;

  /**
   * rootView and titleView always refer to the same TextView object, since bind passes one view
   * for both arguments.
   */
  private SchedulePermissionsListTitleItemBinding(TextView rootView,
      TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SchedulePermissionsListTitleItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToParent false, so parent only supplies layout parameters, and
   * the view is added by hand afterwards. With attachToParent true, parent must not be null,
   * because addView is called on it.
   */
  public static SchedulePermissionsListTitleItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_permissions_list_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SchedulePermissionsListTitleItemBinding bind(View rootView) {
    // The explicit check is needed because no child lookup runs here that would reject a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root view is not a TextView, this cast throws ClassCastException.
    TextView titleView = (TextView) rootView;

    return new SchedulePermissionsListTitleItemBinding((TextView) rootView, titleView);
  }
}
