/*
 * Gives typed, final references to the nine views of the maintenance_transponder_detail_view
 * layout, whose root is a CoordinatorLayout. Callers either call inflate, which builds the view
 * tree from that layout and hands it to bind, or call bind directly on a tree inflated elsewhere.
 * bind looks up each required id beneath the root in a fixed order and builds the binding only
 * when all nine are found. Otherwise it throws, so a returned instance never holds a null view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class MaintenanceTransponderDetailViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as a plain View, so bind accepts whatever widget class carries this id in the layout.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null,
   * plus the root it was given, cast.
   */
  private MaintenanceTransponderDetailViewBinding(@NonNull CoordinatorLayout root,
      @NonNull TextView textView, @NonNull ImageView imageView, @NonNull View view,
      @NonNull TextView secondTextView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout frameLayout, @NonNull TextView thirdTextView) {
    this.root = root;
    this.textView = textView;
    this.imageView = imageView;
    this.view = view;
    this.secondTextView = secondTextView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.toolbar = toolbar;
    this.frameLayout = frameLayout;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MaintenanceTransponderDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceTransponderDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params of parent's
    // type without adding the view; the add happens below only on request. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.maintenance_transponder_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceTransponderDetailViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break the variable names exactly the view
    // that was not found. The return inside the block is reached only when every lookup succeeded.
    missingId: {
      id = R.id.transponder_detail_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.transponder_detail_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.transponder_detail_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.transponder_detail_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.transponder_detail_first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.transponder_detail_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // R.id.toolbar is the same id used by other layouts, so a toolbar must sit under this
      // root and not only somewhere else in the window.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transponder_detail_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.transponder_detail_third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout; any other root type fails here with
      // ClassCastException, after all nine lookups have passed.
      return new MaintenanceTransponderDetailViewBinding((CoordinatorLayout) rootView, textView,
          imageView, view, secondTextView, firstImageView, secondImageView, toolbar, frameLayout,
          thirdTextView);
    }
    // getResourceName yields the full name. For example, it yields
    // de.ixnora.android:id/transponder_detail_image_view when the first lookup succeeded and the
    // second did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
