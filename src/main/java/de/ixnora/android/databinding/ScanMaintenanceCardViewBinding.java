/*
 * Holds typed, non-null references to the views of the scan_maintenance_card_view layout, whose
 * root is a ConstraintLayout. A caller either inflates the layout with one of the two inflate
 * methods or passes an already inflated tree to bind. Both inflate methods end in bind, which
 * looks up each required child by ID and hands all of them to the private constructor. If any
 * child is absent, bind throws, so a partly filled binding is never returned.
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

@SuppressWarnings("ALL")
public final class ScanMaintenanceCardViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView statusText;

  /**
   * A ConstraintLayout Group is a helper with no content of its own; setting its visibility
   * applies to every view it references.
   */
  @NonNull
  public final Group cardGroup;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, and each field therefore holds a view that was
   * actually found.
   */
  private ScanMaintenanceCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView headerText,
      @NonNull TextView subtitleText, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull TextView statusText, @NonNull Group cardGroup, @NonNull LinearLayout contentLayout,
      @NonNull TextView detailText, @NonNull ImageView actionIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.statusText = statusText;
    this.cardGroup = cardGroup;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.actionIcon = actionIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from the root's
   * layout_ attributes, and the returned root is attached nowhere; the caller must add it to a
   * container.
   */
  @NonNull
  public static ScanMaintenanceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can create matching layout params, while false
   * is always passed for attaching, because inflating with attach set to true would return the
   * parent instead of this layout's root and bind would then search the wrong tree. When
   * attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ScanMaintenanceCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_maintenance_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before every lookup, so when a lookup returns null and the labeled block is
   * left through break, id still holds the ID that failed. Lookups stop at the first gap: if
   * header_text is absent, the error names header_text even when later views are missing too.
   * rootView must be a ConstraintLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static ScanMaintenanceCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The start_icon ID is bound to firstIcon and end_icon to secondIcon; the other scan
      // bindings in this package look up the same two IDs.
      id = R.id.start_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.card_group;
      Group cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScanMaintenanceCardViewBinding((ConstraintLayout) rootView, appBarLayout,
          headerText, subtitleText, firstIcon, secondIcon, statusText, cardGroup, contentLayout,
          detailText, actionIcon, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows which view is missing rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
