/*
 * Binds the sync_spec_transponder_init_view layout, a ConstraintLayout root with eleven bound
 * children: an app bar, a toolbar, texts, images, a LinearLayout and a constraint Group. The
 * inflate overloads produce the root and hand it to bind, which resolves each child in a fixed
 * order and throws on the first one absent. bind uses the same ids and field mapping as
 * SyncTransponderInitViewBinding and differs only in the layout it inflates, so both layouts must
 * keep these ids and view classes for both bindings to work.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.ixnora.android.R;

public final class SyncSpecTransponderInitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bodyText;

  /**
   * A ConstraintLayout Group helper; it is itself a view under the root, which is why
   * findChildViewById can return it.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Filled from the syncStateImage id, which the in-progress binding maps to progressImage.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Parameters follow bind's lookup order. There are four TextView and three ImageView arguments,
   * so reordering the call in bind compiles but misassigns fields.
   */
  private SyncSpecTransponderInitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView labelText, @NonNull Group contentGroup,
      @NonNull LinearLayout infoLayout, @NonNull TextView bodyText, @NonNull ImageView iconImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bodyText = bodyText;
    this.contentGroup = contentGroup;
    this.firstImage = firstImage;
    this.labelText = labelText;
    this.secondImage = secondImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.infoLayout = infoLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncSpecTransponderInitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncSpecTransponderInitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.sync_spec_transponder_init_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncSpecTransponderInitViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // The first null ends the search: if appBarLayout and toolbar are both missing, only
    // appBarLayout is reported and the other ten lookups never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.initTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.initSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.initFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.initSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.initLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.initContentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.initInfoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.initBodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.syncStateImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new SyncSpecTransponderInitViewBinding((ConstraintLayout) rootView, appBarLayout,
          titleText, subtitleText, firstImage, secondImage, labelText, contentGroup, infoLayout,
          bodyText, iconImage, toolbar);
    }
    // The resource name of the failing id makes the exception say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
