/*
 * Binds the auto_backup_frequency_dialog_view layout to typed fields: one radio group and three
 * radio buttons under a ScrollView root. Both inflate overloads build the view tree and pass its
 * root to bind. Callers may also call bind directly on a root they already have. Either way, bind
 * either returns a fully filled binding or throws, so no instance ever holds a null field.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class AutoBackupFrequencyDialogViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ScrollView because bind casts the
   * root it receives to that class.
   */
  private final ScrollView rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  private AutoBackupFrequencyDialogViewBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton radioButton, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton secondRadioButton, @NonNull RadioButton thirdRadioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.radioGroup = radioGroup;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoBackupFrequencyDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoBackupFrequencyDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false here and is done by the next step when requested. With attachToParent true and
    // a null parent, addView is called on null and throws.
    View root = inflater.inflate(R.layout.auto_backup_frequency_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoBackupFrequencyDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The field radioButton is filled from the ID frequency_first_radio_button. Lookups run in
      // this fixed order, so when several views are missing, the error names the earliest one in
      // this sequence.
      id = R.id.frequency_first_radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.frequency_radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.frequency_second_radio_button;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.frequency_third_radio_button;
      RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even when all four children
      // were found.
      return new AutoBackupFrequencyDialogViewBinding((ScrollView) rootView, radioButton,
          radioGroup, secondRadioButton, thirdRadioButton);
    }
    // Reached only through a break, so id holds the last ID tried. For example, a missing radio
    // group gives a message ending in id/frequency_radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
