/*
 * Binds the scan_transponder_mvp_view layout, a ConstraintLayout holding four text-input pairs and
 * a fifth input layout, a guideline, two icons, two buttons, a status text and a group. Both
 * inflate methods create the tree and pass its root to bind. bind then looks up all seventeen
 * children by ID, in a fixed order, and constructs the binding. If a view is missing, bind throws
 * and names the first ID that could not be found. Every public field is final and non-null once an
 * instance exists.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

@SuppressWarnings("ALL")
public final class ScanTransponderMvpViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * For each input, both the TextInputLayout and the TextInputEditText inside it are bound
   * separately, so the layout must carry both IDs of each pair.
   */
  @NonNull
  public final TextInputLayout serialInputLayout;

  @NonNull
  public final TextInputEditText serialInput;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText codeInput;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing; it is bound from
   * the start_guideline ID.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView statusText;

  /**
   * Changing this Group's visibility changes the visibility of every view it references.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextInputLayout numberInputLayout;

  @NonNull
  public final TextInputEditText numberInput;

  @NonNull
  public final TextInputEditText valueInput;

  @NonNull
  public final TextInputLayout valueInputLayout;

  @NonNull
  public final TextInputLayout extraInputLayout;

  @NonNull
  public final TextInputEditText extraInput;

  /**
   * Private; bind is the only path to an instance, which keeps every field backed by a found view.
   */
  private ScanTransponderMvpViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout serialInputLayout, @NonNull TextInputEditText serialInput,
      @NonNull TextInputLayout codeInputLayout, @NonNull TextInputEditText codeInput,
      @NonNull Guideline guideline, @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull TextView statusText,
      @NonNull Group detailsGroup, @NonNull TextInputLayout numberInputLayout,
      @NonNull TextInputEditText numberInput, @NonNull TextInputEditText valueInput,
      @NonNull TextInputLayout valueInputLayout, @NonNull TextInputLayout extraInputLayout,
      @NonNull TextInputEditText extraInput) {
    this.rootView = rootView;
    this.serialInputLayout = serialInputLayout;
    this.serialInput = serialInput;
    this.codeInputLayout = codeInputLayout;
    this.codeInput = codeInput;
    this.guideline = guideline;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.statusText = statusText;
    this.detailsGroup = detailsGroup;
    this.numberInputLayout = numberInputLayout;
    this.numberInput = numberInput;
    this.valueInput = valueInput;
    this.valueInputLayout = valueInputLayout;
    this.extraInputLayout = extraInputLayout;
    this.extraInput = extraInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root unattached and without
   * parent-built layout params.
   */
  @NonNull
  public static ScanTransponderMvpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, lets the inflater create suitable layout params. Attaching is always
   * left to addView, because asking the inflater to attach would make it return the parent rather
   * than this layout's root. A null parent with attachToParent set to true fails at addView.
   */
  @NonNull
  public static ScanTransponderMvpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_transponder_mvp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup the ID is stored in id, so after a break, id names the view that returned
   * null. Checking stops at the first gap: with both value_input and extra_input missing, only
   * value_input is reported. The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ScanTransponderMvpViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serial_input_layout;
      TextInputLayout serialInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialInputLayout == null) {
        break missingId;
      }

      id = R.id.serial_input;
      TextInputEditText serialInput = ViewBindings.findChildViewById(rootView, id);
      if (serialInput == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_input;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The field named guideline is bound from start_guideline; ScannedDeviceListItemBinding also
      // looks up this ID.
      id = R.id.start_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // statusText is bound from transponder_status_text, not from the status_text ID used by the
      // maintenance card binding.
      id = R.id.transponder_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.details_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.number_input_layout;
      TextInputLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberInputLayout == null) {
        break missingId;
      }

      id = R.id.number_input;
      TextInputEditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      // value_input is looked up before its value_input_layout, unlike the other pairs; this order
      // only decides which ID is reported when both are missing.
      id = R.id.value_input;
      TextInputEditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.value_input_layout;
      TextInputLayout valueInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueInputLayout == null) {
        break missingId;
      }

      id = R.id.extra_input_layout;
      TextInputLayout extraInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInputLayout == null) {
        break missingId;
      }

      id = R.id.extra_input;
      TextInputEditText extraInput = ViewBindings.findChildViewById(rootView, id);
      if (extraInput == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters; since several
      // parameters share a type, swapping two of them would still compile but would mix up the
      // fields.
      return new ScanTransponderMvpViewBinding((ConstraintLayout) rootView, serialInputLayout,
          serialInput, codeInputLayout, codeInput, guideline, startIcon, endIcon, firstButton,
          secondButton, statusText, detailsGroup, numberInputLayout, numberInput, valueInput,
          valueInputLayout, extraInputLayout, extraInput);
    }
    // The numeric ID from the failed lookup is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
