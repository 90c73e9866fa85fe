/*
 * Binds the verification_transponder_view layout: a ConstraintLayout root with an app bar, a
 * toolbar, a button, three ImageViews, five TextViews, a LinearLayout and a nested
 * ConstraintLayout. The inflate overloads produce the tree and pass its root to bind. bind runs
 * thirteen id lookups in a fixed order and stops at the first that returns null. The resulting
 * binding keeps one non-null reference per child, so callers update the screen through fields
 * instead of repeated searches.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixnora.android.R;

/**
 * Fields are public and final. The constructor is private, so the only way to get an instance is
 * through bind.
 */
@SuppressWarnings("all")
public final class VerificationTransponderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appBar and toolbar are looked up independently, so bind does not depend on whether the toolbar
   * sits inside the app bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound to id verificationFirstText. secondText, button, firstIcon and secondIcon likewise use
   * ids with the verification prefix, while thirdText, fourthText and fifthText use ids equal to
   * their names.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout container;

  /**
   * A ConstraintLayout distinct from the root. findChildViewById searches only the root's
   * descendants, so this is a nested view found by id contentLayout, while rootView is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  private VerificationTransponderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull Button button, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull Toolbar toolbar, @NonNull LinearLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.button = button;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.toolbar = toolbar;
    this.container = container;
    this.contentLayout = contentLayout;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationTransponderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that the returned view is the layout's own
   * ConstraintLayout. Attaching during inflate would return parent instead and break the cast in
   * bind.
   */
  @NonNull
  public static VerificationTransponderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verification_transponder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationTransponderViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // There are thirteen lookups, each storing its id first. If only icon is missing, all twelve
    // earlier checks pass and the message names the resource for R.id.icon.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.verificationFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.verificationSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.verificationButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.verificationFirstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.verificationSecondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The search is limited to descendants of rootView, so the same toolbar id used in another
      // layout cannot match a view outside this tree.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // All thirteen references were checked non-null. The ConstraintLayout cast of the root is
      // the last step that can fail.
      return new VerificationTransponderViewBinding((ConstraintLayout) rootView, appBar, firstText,
          secondText, button, firstIcon, secondIcon, thirdText, fourthText, fifthText, toolbar,
          container, contentLayout, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
