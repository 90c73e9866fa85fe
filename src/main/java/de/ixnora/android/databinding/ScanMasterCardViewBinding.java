/*
 * Gives typed access to the views of the scan_master_card_view layout, whose root is a
 * CoordinatorLayout. Its inflate methods create the view tree and pass it to bind. bind can also
 * be called on a tree that was inflated elsewhere. bind finds the title, four buttons, a button
 * container and two icons, and builds the binding only if it finds all of them; otherwise it
 * throws.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("ALL")
public final class ScanMasterCardViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout; this is the view to add to a container or pass to
   * setContentView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  private ScanMasterCardViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView titleText, @NonNull Button confirmButton,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull Button tertiaryButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.buttonContainer = buttonContainer;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent-built layout params, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static ScanMasterCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so the value it returns is this layout's root and not
   * the parent; attaching happens afterwards through addView. attachToParent set to true requires
   * a non-null parent.
   */
  @NonNull
  public static ScanMasterCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_master_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its ID in id first, so breaking out of the labeled block leaves id naming
   * the missing view. Only the first missing view in lookup order is reported. The final cast
   * requires the root to be a CoordinatorLayout.
   */
  @NonNull
  public static ScanMasterCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // start_icon and end_icon are stored as leftIcon and rightIcon here, while other bindings in
      // this package give these IDs different field names.
      id = R.id.start_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      return new ScanMasterCardViewBinding((CoordinatorLayout) rootView, titleText, confirmButton,
          buttonContainer, leftIcon, rightIcon, primaryButton, secondaryButton, tertiaryButton);
    }
    // Only a break reaches this point; the numeric ID is turned into its resource name so that the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
