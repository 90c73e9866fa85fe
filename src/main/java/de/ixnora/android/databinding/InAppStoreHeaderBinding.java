/*
 * Binds the in-app store header layout to typed fields: a frame root that holds a page indicator,
 * a view pager and a title text. The inflate overloads build the layout and pass its root to bind.
 * bind looks up the three children in a fixed order and returns a binding only when all of them
 * are found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

import me.relex.circleindicator.CircleIndicator;

public final class InAppStoreHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView titleText;

  private InAppStoreHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull ViewPager pager, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params taken from parent
    // without adding it. bind then receives the inflated root itself.
    View root = inflater.inflate(R.layout.in_app_store_header, parent, false);
    if (attachToParent) {
      // This is only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppStoreHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run indicator, then pager, then titleText. If pager and titleText are both absent,
      // the error names only pager, because the block is left at the first failure.
      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other type fails with a ClassCastException, and only
      // after all three children were found.
      return new InAppStoreHeaderBinding((FrameLayout) rootView, indicator, pager, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
