/*
 * Binds a layout with a LinearLayout root and two text views found by ID. inflate builds the view
 * tree and hands its root to bind. bind looks up each child, stops at the first one that is absent
 * and reports it by resource name. Otherwise it returns a binding whose fields point into that one
 * tree.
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

public final class DetailsPermissionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView titleView;

  private DetailsPermissionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPermissionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPermissionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. The addView call below
    // does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.details_permissions_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPermissionsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.permissions_header_detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.permissions_header_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DetailsPermissionsHeaderBinding((LinearLayout) rootView, detailView, titleView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if the
    // detail view was found but the title was not, the message names permissions_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
