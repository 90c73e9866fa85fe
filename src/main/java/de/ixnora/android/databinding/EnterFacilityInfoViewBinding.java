/*
 * Holds typed references to a facility-name input field, its text layout and a country selector,
 * all found under one root view. Unlike the other bindings here, inflate always needs a parent:
 * the layout is inflated straight into that parent, and the parent itself becomes the root. That
 * means bind searches the parent's whole subtree. bind looks the three views up in a fixed order
 * and fails on the first one that is absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.ui.screen.setup.facility.country.widget.SelectedCountryView;

import de.ixnora.android.R;

public final class EnterFacilityInfoViewBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view created by this
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText facilityNameInput;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final SelectedCountryView countrySelector;

  private EnterFacilityInfoViewBinding(@NonNull View rootView, @NonNull TextInputEditText editText,
      @NonNull TextInputLayout textLayout, @NonNull SelectedCountryView countrySelector) {
    this.rootView = rootView;
    this.facilityNameInput = editText;
    this.textLayout = textLayout;
    this.countrySelector = countrySelector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterFacilityInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block with id still holding the identifier just
    // tried, so the error names the first absent view; for example, if edit_text is found but
    // text_layout is not, the message ends with the resource name of text_layout in
    // package:type/entry form.
    missingId: {
      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_layout;
      TextInputLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.country_selector;
      SelectedCountryView countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      return new EnterFacilityInfoViewBinding(rootView, editText, textLayout, countrySelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EnterFacilityInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, which
    // is why bind runs on parent rather than on a returned view.
    inflater.inflate(R.layout.enter_facility_info_view, parent);
    return bind(parent);
  }
}
