/*
 * Ties the novds_certification_view layout to typed fields, so callers reach its eight child views
 * without ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every child, casts the root to RelativeLayout and returns a holder whose fields never
 * change. A tree lacking any expected ID produces a NullPointerException naming the first absent
 * one, so no partly filled binding is ever returned.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class NoVdsCertificationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final FrameLayout detailsContainer;

  @NonNull
  public final ImageView detailsIcon;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView status;

  /**
   * bind assigns its lookup to this type, so a widget under this ID that is not an
   * AppCompatCheckBox fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox termsAndConditionsAccepted;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Private so instances come only from bind, after each view has passed its null check.
   */
  private NoVdsCertificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView details, @NonNull FrameLayout detailsContainer,
      @NonNull ImageView detailsIcon, @NonNull Button nextButton, @NonNull TextView status,
      @NonNull AppCompatCheckBox termsAndConditionsAccepted, @NonNull TextView tipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.detailsIcon = detailsIcon;
    this.nextButton = nextButton;
    this.status = status;
    this.termsAndConditionsAccepted = termsAndConditionsAccepted;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoVdsCertificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoVdsCertificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: parent only lends layout params to the root, and attaching
    // happens below so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.novds_certification_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call dereferences null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoVdsCertificationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    // A break skips the return and leaves id holding the ID that failed; for example, if status is
    // absent, id is R.id.status when the block exits and tip_text is never looked up.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_accepted;
      AppCompatCheckBox termsAndConditionsAccepted = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsAccepted == null) {
        break missingId;
      }

      id = R.id.details_container;
      FrameLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.details_icon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException even when
      // every child was found.
      return new NoVdsCertificationViewBinding((RelativeLayout) rootView, details, detailsContainer,
          detailsIcon, nextButton, status, termsAndConditionsAccepted, tipText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
