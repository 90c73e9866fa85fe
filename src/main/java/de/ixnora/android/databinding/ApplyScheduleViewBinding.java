/*
 * Binds the apply_schedule_view layout, exposing an apply button, a schedule RecyclerView and a
 * toolbar under a CoordinatorLayout root. Every inflate call ends in bind. bind finds each child
 * by id and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ApplyScheduleViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments arrive in bind's lookup order (button, toolbar, list), which differs from the field
   * declaration order.
   */
  private ApplyScheduleViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button applyButton, @NonNull Toolbar toolbar, @NonNull RecyclerView scheduleList) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.toolbar = toolbar;
    this.scheduleList = scheduleList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_schedule_view, parent, false);
    // The view is inflated unattached and then added by hand, so the returned binding's root is
    // the inflated view itself; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyScheduleViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // schedule_list is checked last, so the error names it only when the button and toolbar are
      // both present.
      id = R.id.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the layout's top.
      return new ApplyScheduleViewBinding((CoordinatorLayout) rootView, applyButton, toolbar,
          scheduleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
