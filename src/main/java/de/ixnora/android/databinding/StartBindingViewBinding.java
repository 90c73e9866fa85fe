/*
 * Gives typed access to the views of the start_binding_view layout, rooted in a ScrollView. Either
 * inflate overload builds the tree and ends in bind, and callers that already hold a tree call
 * bind directly. bind resolves eleven child views by id and passes them to the private
 * constructor, so each public field is set once and is never null afterwards. If the layout lacks
 * any of them, bind throws rather than return a partly filled binding.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixnora.android.R;

public final class StartBindingViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order follows bind's lookup order, not field order. Six arguments are TextView and
   * two are ImageView, so swapping two of the same type still compiles but wires a field to the
   * wrong view.
   */
  private StartBindingViewBinding(@NonNull ScrollView rootView, @NonNull Button startButton,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView statusText, @NonNull TextView detailText,
      @NonNull ImageView headerImage, @NonNull ImageView logoImage,
      @NonNull TextView descriptionText, @NonNull TextView footerText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.headerImage = headerImage;
    this.logoImage = logoImage;
    this.statusText = statusText;
    this.startButton = startButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBindingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBindingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout params and
    // the call returns the layout's own root, which bind needs. Attaching happens below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.start_binding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBindingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view just missed. If
    // startButton is found but appBarLayout is not, id holds R.id.appBarLayout and the nine later
    // lookups never run.
    missingId: {
      id = R.id.startButton;
      // findChildViewById is generic, so its result is cast to Button here. A view of another
      // class under this id throws ClassCastException instead of taking the missing-view path.
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.startTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.startSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.startStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.startDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.startHeaderImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.startLogoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.startDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.startFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; a root other than a ScrollView fails this
      // cast.
      return new StartBindingViewBinding((ScrollView) rootView, startButton, appBarLayout, titleText,
          subtitleText, statusText, detailText, headerImage, logoImage, descriptionText, footerText,
          toolbar);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
