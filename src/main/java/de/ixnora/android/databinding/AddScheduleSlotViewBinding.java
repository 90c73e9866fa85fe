/*
 * Binds the views of the add_schedule_slot_view resource. The root is a CoordinatorLayout holding
 * a list, a floating action button and a toolbar. Both inflate overloads end in bind, which
 * requires all three children and stops at the first one missing. It reports that view by resource
 * name in a NullPointerException.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ixnora.android.R;

public final class AddScheduleSlotViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.slotRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind constructs it, after all three lookups succeed.
   */
  private AddScheduleSlotViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton floatingButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.floatingButton = floatingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScheduleSlotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddScheduleSlotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind searches the right tree.
    View root = inflater.inflate(R.layout.add_schedule_slot_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddScheduleSlotViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so with both slotRecyclerView and toolbar missing, only slotRecyclerView
      // appears in the message.
      id = R.id.slotRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new AddScheduleSlotViewBinding((CoordinatorLayout) rootView, recyclerView,
          floatingButton, toolbar);
    }
    // id still holds the failed lookup, because the block is left only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
