/*
 * Binds the screen for turning off password protection: a CoordinatorLayout root with three image
 * views, a text input field and its layout, a toolbar, and an included password-icon layout
 * wrapped in its own binding. bind first finds the included view and hands it to
 * DesignTextInputPasswordIconBinding.bind, then looks up the other six children. The inflate
 * overloads produce the layout and delegate to bind. A missing view stops binding with an
 * exception naming its resource.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

public final class DisablePasswordProtectionViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * This is a nested binding, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final DesignTextInputPasswordIconBinding passwordIconBinding;

  @NonNull
  public final Toolbar toolbar;

  private DisablePasswordProtectionViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull ImageView thirdImageView, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout,
      @NonNull DesignTextInputPasswordIconBinding passwordIconBinding, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.passwordIconBinding = passwordIconBinding;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisablePasswordProtectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisablePasswordProtectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed without attaching so the root gets layout params suited to parent.
    View root = inflater.inflate(R.layout.disable_password_protection_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisablePasswordProtectionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so after a break it names the absent view. For example, a
    // missing toolbar leaves id = R.id.toolbarId after the five earlier lookups have succeeded.
    missingId: {
      id = R.id.passwordIconId;
      // The included layout's root is found by the include's ID and checked before anything else.
      // The nested binding is built only once this view is known to exist.
      View _passwordIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (_passwordIconRoot == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups; if any of them then fails, it
      // is dropped along with everything else.
      DesignTextInputPasswordIconBinding _passwordIconBinding = DesignTextInputPasswordIconBinding.bind(_passwordIconRoot);

      id = R.id.disablePwdFirstImageId;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.disablePwdSecondImageId;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.disablePwdThirdImageId;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.disablePwdTextInputId;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.disablePwdTextInputLayoutId;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbarId;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. The nested binding is passed in after the text
      // input layout, matching the constructor's parameter order.
      return new DisablePasswordProtectionViewBinding((CoordinatorLayout) rootView, firstImageView,
          secondImageView, thirdImageView, textInputEditText, textInputLayout, _passwordIconBinding,
          toolbar);
    }
    // getResourceName converts the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
