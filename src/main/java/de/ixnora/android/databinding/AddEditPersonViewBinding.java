/*
 * Turns the add_edit_person_view layout into typed, non-null references to its parts. inflate
 * builds the view tree from that layout and passes its root to bind. bind looks up 23 child views
 * by resource id and hands them, with the root cast to CoordinatorLayout, to the private
 * constructor. bind also accepts a tree built elsewhere, as long as every id is present. The first
 * id not found aborts with a NullPointerException naming it, and no partial binding is ever
 * returned.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.ui.screen.controller.ScanTransponderMvpView;

import de.ixnora.android.R;

public final class AddEditPersonViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is non-null once construction finishes, because bind reaches the
   * constructor only after all 23 lookups have succeeded; none is reassigned later.
   */
  @NonNull
  public final TextView addEditTitle;

  @NonNull
  public final View addEditTitleBottomDivider;

  @NonNull
  public final AutoCompleteTextView autocompleteTextView;

  @NonNull
  public final TextInputLayout editFirstNameLayout;

  @NonNull
  public final TextInputEditText editPersonName;

  @NonNull
  public final ImageView editPersonNameImage;

  @NonNull
  public final TextView editPersonPhoneLabel;

  @NonNull
  public final TextInputLayout editPersonPhoneLayout;

  @NonNull
  public final TextInputEditText editPersonPhoneNumber;

  @NonNull
  public final TextView editTotpResourceLabel;

  @NonNull
  public final ImageView editTotpResourceLabelImage;

  @NonNull
  public final RelativeLayout modifyEditPerson;

  @NonNull
  public final ImageView personImage;

  @NonNull
  public final TextInputLayout profileLayout;

  @NonNull
  public final TextInputEditText profileName;

  /**
   * Typed as the app's ScanTransponderMvpView: if the view with id scan_transponder_view in the
   * tree is of another class, bind fails with ClassCastException rather than the missing-id
   * NullPointerException.
   */
  @NonNull
  public final ScanTransponderMvpView scanTransponderView;

  @NonNull
  public final ImageView scanTransponderViewLabelImage;

  /**
   * The toolbar id is also used by other layouts in this package; bind searches only below this
   * binding's root, so the field refers to this layout's toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView transponderDescriptionEditLabel;

  @NonNull
  public final TextInputEditText transponderDescriptionEditText;

  @NonNull
  public final TextInputLayout transponderDescriptionLayout;

  @NonNull
  public final TextInputEditText transponderIdEditText;

  @NonNull
  public final TextInputLayout transponderIdEditTextLayout;

  /**
   * Private, so only bind creates instances; it checks nothing itself and relies on bind having
   * resolved every argument.
   */
  private AddEditPersonViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addEditTitle, @NonNull View addEditTitleBottomDivider,
      @NonNull AutoCompleteTextView autocompleteTextView,
      @NonNull TextInputLayout editFirstNameLayout, @NonNull TextInputEditText editPersonName,
      @NonNull ImageView editPersonNameImage, @NonNull TextView editPersonPhoneLabel,
      @NonNull TextInputLayout editPersonPhoneLayout,
      @NonNull TextInputEditText editPersonPhoneNumber, @NonNull TextView editTotpResourceLabel,
      @NonNull ImageView editTotpResourceLabelImage, @NonNull RelativeLayout modifyEditPerson,
      @NonNull ImageView personImage, @NonNull TextInputLayout profileLayout,
      @NonNull TextInputEditText profileName,
      @NonNull ScanTransponderMvpView scanTransponderView,
      @NonNull ImageView scanTransponderViewLabelImage, @NonNull Toolbar toolbar,
      @NonNull TextView transponderDescriptionEditLabel,
      @NonNull TextInputEditText transponderDescriptionEditText,
      @NonNull TextInputLayout transponderDescriptionLayout,
      @NonNull TextInputEditText transponderIdEditText,
      @NonNull TextInputLayout transponderIdEditTextLayout) {
    this.rootView = rootView;
    this.addEditTitle = addEditTitle;
    this.addEditTitleBottomDivider = addEditTitleBottomDivider;
    this.autocompleteTextView = autocompleteTextView;
    this.editFirstNameLayout = editFirstNameLayout;
    this.editPersonName = editPersonName;
    this.editPersonNameImage = editPersonNameImage;
    this.editPersonPhoneLabel = editPersonPhoneLabel;
    this.editPersonPhoneLayout = editPersonPhoneLayout;
    this.editPersonPhoneNumber = editPersonPhoneNumber;
    this.editTotpResourceLabel = editTotpResourceLabel;
    this.editTotpResourceLabelImage = editTotpResourceLabelImage;
    this.modifyEditPerson = modifyEditPerson;
    this.personImage = personImage;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.scanTransponderView = scanTransponderView;
    this.scanTransponderViewLabelImage = scanTransponderViewLabelImage;
    this.toolbar = toolbar;
    this.transponderDescriptionEditLabel = transponderDescriptionEditLabel;
    this.transponderDescriptionEditText = transponderDescriptionEditText;
    this.transponderDescriptionLayout = transponderDescriptionLayout;
    this.transponderIdEditText = transponderIdEditText;
    this.transponderIdEditTextLayout = transponderIdEditTextLayout;
  }

  /**
   * Returns the same root object on every call; this is the view to show or add to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout
   * parameters for the root; the root stays detached until the caller adds it.
   */
  @NonNull
  public static AddEditPersonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand when attachToParent is true, so the
   * returned binding's root is always the layout's own root, never the parent. Passing parent
   * still lets the inflater build matching layout parameters. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static AddEditPersonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_edit_person_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss; the root must be a CoordinatorLayout
   * holding all 23 ids.
   */
  @NonNull
  public static AddEditPersonViewBinding bind(@NonNull View rootView) {
    // Break out on the first missing view so that its id can be reported.
    int id;
    // The labeled block has a single normal exit, the return at its end; every other path leaves
    // through break and falls through to the error code after the block.
    missingId: {
      // Each step assigns id before searching, so after a break the variable names exactly the
      // view that was not found. Example: add_edit_title found but add_edit_title_bottom_divider
      // absent, so id holds R.id.add_edit_title_bottom_divider and that name is reported.
      id = R.id.add_edit_title;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // id; its generic result is cast to the declared local type on assignment.
      TextView addEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (addEditTitle == null) {
        break missingId;
      }

      id = R.id.add_edit_title_bottom_divider;
      View addEditTitleBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (addEditTitleBottomDivider == null) {
        break missingId;
      }

      id = R.id.autocomplete_text_view;
      AutoCompleteTextView autocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextView == null) {
        break missingId;
      }

      id = R.id.edit_first_name_layout;
      TextInputLayout editFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.edit_person_name;
      TextInputEditText editPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editPersonName == null) {
        break missingId;
      }

      id = R.id.edit_person_name_image;
      ImageView editPersonNameImage = ViewBindings.findChildViewById(rootView, id);
      if (editPersonNameImage == null) {
        break missingId;
      }

      id = R.id.edit_person_phone_label;
      TextView editPersonPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (editPersonPhoneLabel == null) {
        break missingId;
      }

      id = R.id.edit_person_phone_layout;
      TextInputLayout editPersonPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (editPersonPhoneLayout == null) {
        break missingId;
      }

      id = R.id.edit_person_phone_number;
      TextInputEditText editPersonPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPersonPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_totp_resource_label;
      TextView editTotpResourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (editTotpResourceLabel == null) {
        break missingId;
      }

      id = R.id.edit_totp_resource_label_image;
      ImageView editTotpResourceLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (editTotpResourceLabelImage == null) {
        break missingId;
      }

      id = R.id.modify_edit_person;
      RelativeLayout modifyEditPerson = ViewBindings.findChildViewById(rootView, id);
      if (modifyEditPerson == null) {
        break missingId;
      }

      id = R.id.person_image;
      ImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      TextInputLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextInputEditText profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.scan_transponder_view;
      ScanTransponderMvpView scanTransponderView = ViewBindings.findChildViewById(rootView, id);
      if (scanTransponderView == null) {
        break missingId;
      }

      id = R.id.scan_transponder_view_label_image;
      ImageView scanTransponderViewLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (scanTransponderViewLabelImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transponder_description_edit_label;
      TextView transponderDescriptionEditLabel = ViewBindings.findChildViewById(rootView, id);
      if (transponderDescriptionEditLabel == null) {
        break missingId;
      }

      id = R.id.transponder_description_edit_text;
      TextInputEditText transponderDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (transponderDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.transponder_description_layout;
      TextInputLayout transponderDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transponderDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.transponder_id_edit_text;
      TextInputEditText transponderIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (transponderIdEditText == null) {
        break missingId;
      }

      id = R.id.transponder_id_edit_text_layout;
      TextInputLayout transponderIdEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (transponderIdEditTextLayout == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. A tree whose root is not a
      // CoordinatorLayout fails this cast with ClassCastException even though every child was
      // found.
      return new AddEditPersonViewBinding((CoordinatorLayout) rootView, addEditTitle,
          addEditTitleBottomDivider, autocompleteTextView, editFirstNameLayout, editPersonName,
          editPersonNameImage, editPersonPhoneLabel, editPersonPhoneLayout, editPersonPhoneNumber,
          editTotpResourceLabel, editTotpResourceLabelImage, modifyEditPerson, personImage,
          profileLayout, profileName, scanTransponderView, scanTransponderViewLabelImage, toolbar,
          transponderDescriptionEditLabel, transponderDescriptionEditText,
          transponderDescriptionLayout, transponderIdEditText, transponderIdEditTextLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a layout lacking a required view fails at once and not later through
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
