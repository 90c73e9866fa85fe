/*
 * Binds one schedule overview row to typed fields: a linear root holding time and title texts, an
 * arrow icon, an expand icon, and an expandable section with a content layout and a nested
 * recycler view. The inflate overloads build the row, and bind resolves its seven children in
 * order, throwing at the first missing one. Calling the parent-taking overload with attachToParent
 * false gives the row layout params from its parent without adding it.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemScheduleOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The field is typed as the library's ExpandableLayout. The view under this id must be of that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView expandIcon;

  /**
   * This field is bound from R.id.scheduleRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeView;

  /**
   * This field is bound from R.id.scheduleTitleView.
   */
  @NonNull
  public final TextView titleView;

  /**
   * The parameters follow bind's lookup order. titleView and timeView are both TextViews, as are
   * the two icons ImageViews, so swapping either pair still compiles.
   */
  private ItemScheduleOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timeView, @NonNull ImageView arrowIcon, @NonNull ImageView expandIcon,
      @NonNull TextView titleView, @NonNull ExpandableLayout expandableLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.timeView = timeView;
    this.arrowIcon = arrowIcon;
    this.expandIcon = expandIcon;
    this.titleView = titleView;
    this.expandableLayout = expandableLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is R.layout.schedule_overview_item; root is attached only below, and only when
    // asked.
    View root = inflater.inflate(R.layout.schedule_overview_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The recycler view sits inside the expandable section, yet it is found from the row root
      // too, because findChildViewById searches the whole subtree under each child.
      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.scheduleTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scheduleRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only once all seven children were found.
      return new ItemScheduleOverviewBinding((LinearLayout) rootView, timeView, arrowIcon,
          expandIcon, titleView, expandableLayout, contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
