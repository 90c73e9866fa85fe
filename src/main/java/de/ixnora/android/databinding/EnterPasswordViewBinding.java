/*
 * Binds the password entry layout: a RelativeLayout root with a password field and a confirmation
 * field, each in its own text layout. It also holds an included password-icon layout, exposed
 * through that layout's own binding. inflate creates the layout detached, adds it to a parent if
 * asked, then hands it to bind. bind looks the views up in a fixed order and throws on the first
 * one missing.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

public final class EnterPasswordViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included icon layout, built from the view found under password_icon rather than
   * kept as a raw view.
   */
  @NonNull
  public final DesignTextInputPasswordIconBinding passwordIcon;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText confirmEdit;

  @NonNull
  public final TextInputLayout confirmLayout;

  private EnterPasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DesignTextInputPasswordIconBinding passwordIcon,
      @NonNull TextInputEditText passwordEdit, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText confirmEdit, @NonNull TextInputLayout confirmLayout) {
    this.rootView = rootView;
    this.passwordIcon = passwordIcon;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.confirmEdit = confirmEdit;
    this.confirmLayout = confirmLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while returning the
    // layout's own root rather than parent; the root is added explicitly below when asked, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.password_icon;
      View passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the remaining lookups,
      // so a view missing inside it fails in that binding's bind rather than here.
      DesignTextInputPasswordIconBinding binding_passwordIcon = DesignTextInputPasswordIconBinding.bind(passwordIcon);

      id = R.id.password_edit;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_edit;
      TextInputEditText confirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmEdit == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new EnterPasswordViewBinding((RelativeLayout) rootView, binding_passwordIcon,
          passwordEdit, passwordLayout, confirmEdit, confirmLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
