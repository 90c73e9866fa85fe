/*
 * Binds the email entry view: an email field and a confirmation field, each a TextInputEditText
 * inside its own TextInputLayout. Unlike the other bindings, inflate attaches the layout into the
 * given parent and then binds that parent. The parent therefore serves as the root. bind finds the
 * four views by ID or throws naming the first one missing.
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

import de.ixnora.android.R;

public final class EnterEmailViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText emailConfirmInput;

  @NonNull
  public final TextInputLayout confirmEmailTextInputLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  /**
   * Parameter names differ from field names: confirmEmailTextInput goes into emailConfirmInput and
   * emailTextInput into emailInput.
   */
  private EnterEmailViewBinding(@NonNull View rootView,
      @NonNull TextInputEditText confirmEmailTextInput,
      @NonNull TextInputLayout confirmEmailTextInputLayout,
      @NonNull TextInputEditText emailTextInput, @NonNull TextInputLayout emailTextInputLayout) {
    this.rootView = rootView;
    this.emailConfirmInput = confirmEmailTextInput;
    this.confirmEmailTextInputLayout = confirmEmailTextInputLayout;
    this.emailInput = emailTextInput;
    this.emailTextInputLayout = emailTextInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterEmailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check makes a null parent fail here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because parent is bound directly.
    inflater.inflate(R.layout.enter_email_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EnterEmailViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so after a break it names the view not found. For
    // example, a missing email field leaves id = R.id.emailTextInputId after both confirmation
    // views were found.
    missingId: {
      id = R.id.confirmEmailTextInputId;
      TextInputEditText confirmEmailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTextInput == null) {
        break missingId;
      }

      id = R.id.confirmEmailTextInputLayoutId;
      TextInputLayout confirmEmailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInputId;
      TextInputEditText emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayoutId;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      // No cast is needed here, because the root is kept as a plain View.
      return new EnterEmailViewBinding(rootView, confirmEmailTextInput, confirmEmailTextInputLayout,
          emailTextInput, emailTextInputLayout);
    }
    // getResourceName turns the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
