/*
 * Binds the restore_backup_licenses_check_view layout, whose root is a RelativeLayout holding a
 * button, two texts and a progress bar. inflate creates the tree and passes it to bind, which
 * resolves the four children by id in a fixed order. The result is an instance with every field
 * non-null, or a NullPointerException naming the first child that was not found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class RestoreBackupLicensesCheckViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and the cast in bind requires it.
   */
  private final RelativeLayout rootView;

  /**
   * Bound to the view with id licenses_button.
   */
  public final Button actionButton;

  public final TextView titleText;

  public final TextView messageText;

  public final ProgressBar progressBar;

  private RestoreBackupLicensesCheckViewBinding(RelativeLayout rootView,
      Button actionButton, TextView titleText, TextView messageText,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.progressBar = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RestoreBackupLicensesCheckViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RestoreBackupLicensesCheckViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.restore_backup_licenses_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RestoreBackupLicensesCheckViewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The break leaves id at the failed lookup; for example, with licenses_button and
    // licenses_title_text present but licenses_message_text absent, the message names
    // licenses_message_text and progress_bar is never searched.
    missingId: {
      id = R.id.licenses_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.licenses_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.licenses_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new RestoreBackupLicensesCheckViewBinding((RelativeLayout) rootView, actionButton,
          titleText, messageText, progressBar);
    }
    // Converts the id that failed into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
