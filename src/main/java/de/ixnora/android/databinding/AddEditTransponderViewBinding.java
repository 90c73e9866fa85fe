/*
 * Binds the add_edit_transponder_view layout, rooted at a CoordinatorLayout, to five views, among
 * them a ScanTransponderMvpView, a Toolbar, an ImageView and an AutoCompleteTextView. inflate
 * creates the tree and hands its root to bind. bind resolves the ids in its own order, which
 * differs from field order, and passes the views to the private constructor. A missing id stops
 * bind with a NullPointerException naming the first one not found in that order.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.ui.screen.controller.ScanTransponderMvpView;

import de.ixnora.android.R;

public final class AddEditTransponderViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the view with id transponder_id_input, not from an id matching the field name;
   * renaming that layout id requires the lookup in bind to follow.
   */
  @NonNull
  public final AutoCompleteTextView autocompleteTextView;

  @NonNull
  public final ScanTransponderMvpView scanTransponderView;

  @NonNull
  public final ImageView scanViewImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout transponderIdLayout;

  /**
   * Private; instances come only from bind, after all five lookups have succeeded.
   */
  private AddEditTransponderViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AutoCompleteTextView autocompleteTextView,
      @NonNull ScanTransponderMvpView scanTransponderView, @NonNull ImageView scanViewImage,
      @NonNull Toolbar toolbar, @NonNull TextInputLayout transponderIdLayout) {
    this.rootView = rootView;
    this.autocompleteTextView = autocompleteTextView;
    this.scanTransponderView = scanTransponderView;
    this.scanViewImage = scanViewImage;
    this.toolbar = toolbar;
    this.transponderIdLayout = transponderIdLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditTransponderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to build layout parameters unless attachToParent is true. In that case it
   * must be non-null, and it receives the root before bind runs.
   */
  @NonNull
  public static AddEditTransponderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_edit_transponder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditTransponderViewBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Lookup order is scan_transponder_view, toolbar, scan_view_image, transponder_id_layout,
      // transponder_id_input. Example: with toolbar and transponder_id_input both absent, the
      // exception names toolbar.
      id = R.id.scan_transponder_view;
      ScanTransponderMvpView scanTransponderView = ViewBindings.findChildViewById(rootView, id);
      if (scanTransponderView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scan_view_image;
      ImageView scanViewImage = ViewBindings.findChildViewById(rootView, id);
      if (scanViewImage == null) {
        break missingId;
      }

      id = R.id.transponder_id_layout;
      TextInputLayout transponderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (transponderIdLayout == null) {
        break missingId;
      }

      id = R.id.transponder_id_input;
      AutoCompleteTextView autocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextView == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout fails with ClassCastException for any other root type,
      // even when all five children were found.
      return new AddEditTransponderViewBinding((CoordinatorLayout) rootView, autocompleteTextView,
          scanTransponderView, scanViewImage, toolbar, transponderIdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
