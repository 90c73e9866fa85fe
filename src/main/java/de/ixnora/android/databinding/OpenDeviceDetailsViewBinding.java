/*
 * Binds the open_device_details_view layout, whose LinearLayout root must hold ten identified
 * children: two RelativeLayouts, four TextViews and four ImageViews. inflate creates the tree and
 * hands it to bind. bind resolves each ID and throws on the first one missing; otherwise it passes
 * all ten views and the cast root to the private constructor. The resulting fields are final, so a
 * binding keeps pointing at the same views for its whole life, even if the tree is later changed.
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

public final class OpenDeviceDetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout linearLayoutFirst;

  @NonNull
  public final RelativeLayout linearLayoutSecond;

  @NonNull
  public final TextView linearLayoutTextSecondFirst;

  @NonNull
  public final TextView linearLayoutTextSecondSecond;

  @NonNull
  public final TextView linearLayoutTextSecondThird;

  @NonNull
  public final ImageView linearLayoutImageFirst;

  @NonNull
  public final TextView linearLayoutTextFirst;

  @NonNull
  public final ImageView linearLayoutImageSecondFirst;

  @NonNull
  public final ImageView linearLayoutImageSecondSecond;

  @NonNull
  public final ImageView linearLayoutImageSecondThird;

  /**
   * Parameter order differs from the lookup order in bind; bind passes each local by name into its
   * matching slot, so reordering lookups does not change which field gets which view.
   */
  private OpenDeviceDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linearLayoutFirst, @NonNull RelativeLayout linearLayoutSecond,
      @NonNull TextView linearLayoutTextSecondFirst, @NonNull TextView linearLayoutTextSecondSecond,
      @NonNull TextView linearLayoutTextSecondThird, @NonNull ImageView linearLayoutImageFirst,
      @NonNull TextView linearLayoutTextFirst, @NonNull ImageView linearLayoutImageSecondFirst,
      @NonNull ImageView linearLayoutImageSecondSecond,
      @NonNull ImageView linearLayoutImageSecondThird) {
    this.rootView = rootView;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.linearLayoutTextSecondFirst = linearLayoutTextSecondFirst;
    this.linearLayoutTextSecondSecond = linearLayoutTextSecondSecond;
    this.linearLayoutTextSecondThird = linearLayoutTextSecondThird;
    this.linearLayoutImageFirst = linearLayoutImageFirst;
    this.linearLayoutTextFirst = linearLayoutTextFirst;
    this.linearLayoutImageSecondFirst = linearLayoutImageSecondFirst;
    this.linearLayoutImageSecondSecond = linearLayoutImageSecondSecond;
    this.linearLayoutImageSecondThird = linearLayoutImageSecondThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenDeviceDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent to build layout params, the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenDeviceDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, LayoutInflater uses it to build layout params for the root from its XML
    // attributes while leaving the root unattached.
    View root = inflater.inflate(R.layout.open_device_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenDeviceDetailsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    // The ten lookups run in a different order from the fields; what matters is that id is
    // assigned right before each lookup, so a break always leaves it naming the view just found
    // absent.
    missingId: {
      id = R.id.linearLayout_image_first;
      ImageView linearLayoutImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageFirst == null) {
        break missingId;
      }

      id = R.id.linearLayout_image_second_first;
      ImageView linearLayoutImageSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageSecondFirst == null) {
        break missingId;
      }

      // If the XML widget under this ID is not a RelativeLayout, this assignment fails with
      // ClassCastException, not with the missing-view error below.
      id = R.id.linear_layout_first;
      RelativeLayout linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = R.id.linearLayout_image_second_third;
      ImageView linearLayoutImageSecondThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageSecondThird == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_second_first;
      TextView linearLayoutTextSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextSecondFirst == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_second_second;
      TextView linearLayoutTextSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextSecondSecond == null) {
        break missingId;
      }

      id = R.id.linear_layout_second;
      RelativeLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.linearLayout_image_second_second;
      ImageView linearLayoutImageSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageSecondSecond == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_first;
      TextView linearLayoutTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextFirst == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_second_third;
      TextView linearLayoutTextSecondThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextSecondThird == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new OpenDeviceDetailsViewBinding((LinearLayout) rootView, linearLayoutFirst,
          linearLayoutSecond, linearLayoutTextSecondFirst, linearLayoutTextSecondSecond,
          linearLayoutTextSecondThird, linearLayoutImageFirst, linearLayoutTextFirst,
          linearLayoutImageSecondFirst, linearLayoutImageSecondSecond,
          linearLayoutImageSecondThird);
    }
    // For example, if linear_layout_text_first is absent, the first eight lookups pass, id becomes
    // R.id.linear_layout_text_first, the null check breaks out, and the message ends with that
    // ID's resource name; linear_layout_text_second_third is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
