/*
 * Collects typed references to ten views under a coordinator-layout root: a collapsing toolbar
 * layout, five image views, a recycler view, a text view, a toolbar and a frame layout. inflate
 * creates the tree without attaching it, adds it to a parent only on request, and passes the root
 * to bind. bind looks the ten children up one at a time and builds the binding only if each is
 * found. Otherwise it throws with the name of the first absent id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.ixnora.android.R;

public final class VisitorTransponderDetailViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Argument order here is the order in which bind passes its values, and it matches the field
   * declarations. With five ImageView parameters, a swap would still compile, so keep bind's call
   * and this list aligned.
   */
  private VisitorTransponderDetailViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorTransponderDetailViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break and tells the code after the
    // block which lookup failed.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar_layout;
      // A null result means no view with this id was found, and each check below turns that into a
      // break.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.detail_first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.detail_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.detail_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.detail_third_image_view;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.detail_fourth_image_view;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.detail_fifth_image_view;
      ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast then also requires the root
      // itself to be a CoordinatorLayout.
      return new VisitorTransponderDetailViewBinding((CoordinatorLayout) rootView,
          collapsingToolbarLayout, firstImageView, secondImageView, recyclerView, textView,
          thirdImageView, fourthImageView, fifthImageView, toolbar, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a root lacking only the frame layout passes nine checks and then breaks with id
    // set to the frame layout's id. That resource name then ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VisitorTransponderDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params. The
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorTransponderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visitor_transponder_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
