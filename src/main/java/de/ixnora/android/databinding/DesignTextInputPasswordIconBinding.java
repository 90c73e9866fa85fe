/*
 * Binds a layout whose root is itself the image button, so getRoot and passwordIcon return the
 * same object. inflate builds the view tree and passes its root to bind, which checks the root for
 * null and casts it.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class DesignTextInputPasswordIconBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageButton rootView;

  @NonNull
  public final AppCompatImageButton passwordIcon;

  private DesignTextInputPasswordIconBinding(@NonNull AppCompatImageButton rootView,
      @NonNull AppCompatImageButton passwordIcon) {
    this.rootView = rootView;
    this.passwordIcon = passwordIcon;
  }

  @Override
  @NonNull
  public AppCompatImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignTextInputPasswordIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignTextInputPasswordIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.design_text_input_password_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignTextInputPasswordIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here, and a root of any other type fails at this cast with
    // ClassCastException.
    AppCompatImageButton passwordIcon = (AppCompatImageButton) rootView;

    return new DesignTextInputPasswordIconBinding((AppCompatImageButton) rootView, passwordIcon);
  }
}
