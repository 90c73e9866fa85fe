/*
 * Binds the assign_mobile_key_view layout, exposing an app bar, toolbar, nested scroll view,
 * title, image, next button, a country layout and a SelectedCountryAndCodeView. All eight children
 * are required: bind looks each one up by id in a fixed order and throws on the first that is
 * absent. Only then does it build the binding around the CoordinatorLayout root. Both inflate
 * overloads end in bind, so an inflated binding always has every field set.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixnora.android.ui.screen.setup.facility.country.widget.SelectedCountryAndCodeView;

import de.ixnora.android.R;

public final class AssignMobileKeyViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Its type is an app view class rather than a platform or library widget; the layout must
   * declare this class, or a subclass, under country_code_view.
   */
  @NonNull
  public final SelectedCountryAndCodeView countryCodeView;

  @NonNull
  public final ConstraintLayout countryLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow bind's lookup order; being private, the constructor is reached only through
   * bind.
   */
  private AssignMobileKeyViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView titleView,
      @NonNull ConstraintLayout countryLayout,
      @NonNull SelectedCountryAndCodeView countryCodeView, @NonNull ImageView imageView,
      @NonNull Button nextButton, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleView = titleView;
    this.countryLayout = countryLayout;
    this.countryCodeView = countryCodeView;
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignMobileKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignMobileKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own top view, not the parent; a given
    // parent is still used to build its layout params.
    View root = inflater.inflate(R.layout.assign_mobile_key_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignMobileKeyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // app_bar is checked first, so when several views are missing and app_bar is one of them,
      // app_bar is the one named.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.country_layout;
      ConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_code_view;
      // findChildViewById is generic and returns its match unchecked, so a view of another class
      // under this id throws ClassCastException at this assignment instead of yielding null.
      SelectedCountryAndCodeView countryCodeView = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's top view to
      // be a CoordinatorLayout.
      return new AssignMobileKeyViewBinding((CoordinatorLayout) rootView, appBar, titleView,
          countryLayout, countryCodeView, imageView, nextButton, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
