/*
 * Binds the restore_backup_view layout: a title, a message text, an icon, a button and a toolbar
 * under a CoordinatorLayout root. inflate creates the tree and passes it to bind, which resolves
 * the five children by id in a fixed order and stores them in final public fields. If any is
 * absent, bind throws naming the first missing one, so no instance exists with a null field.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class RestoreBackupViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView titleText;

  /**
   * Bound to the view with id info_text.
   */
  public final TextView messageText;

  public final ImageView iconImage;

  /**
   * Bound to the view with id restore_button.
   */
  public final Button actionButton;

  public final Toolbar toolbar;

  private RestoreBackupViewBinding(CoordinatorLayout rootView,
      TextView titleText, TextView messageText, ImageView iconImage,
      Button actionButton, Toolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RestoreBackupViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RestoreBackupViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root reaches bind, never the parent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.restore_backup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestoreBackupViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: with title_text and info_text present but
    // icon_image absent, the break leaves id at icon_image and restore_button and toolbar are not
    // searched.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.restore_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new RestoreBackupViewBinding((CoordinatorLayout) rootView, titleText, messageText,
          iconImage, actionButton, toolbar);
    }
    // The numeric id becomes a package:type/entry name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
