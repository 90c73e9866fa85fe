/*
 * Binds the mobile-keys auto-renewal dialog: a LinearLayout root holding a TextView and a
 * CheckBox, each found by ID and kept as a final field. The inflate overloads create the layout
 * and delegate to bind, which fails with the resource name of the first absent view.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DialogMobileKeysAutoRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView;

  private DialogMobileKeysAutoRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileKeysAutoRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileKeysAutoRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root gets layout params that
    // fit parent. If attachToParent is true with a null parent, the call to addView fails.
    View root = inflater.inflate(R.layout.dialog_mobile_keys_auto_renewal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileKeysAutoRenewalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if the text view is absent, only R.id.mobileKeysTextViewId is searched.
    missingId: {
      id = R.id.mobileKeysTextViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Uses the same R.id constant as the fast-navigation tips binding's check box. Each lookup
      // searches only the children of this root, so the two layouts are resolved separately.
      id = R.id.fastNavCheckBoxId;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException.
      return new DialogMobileKeysAutoRenewalBinding((LinearLayout) rootView, checkBox, textView);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
