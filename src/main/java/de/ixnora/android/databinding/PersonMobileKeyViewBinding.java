/*
 * Wraps an inflated person_mobile_key_view layout so callers reach its four required child views
 * through typed final fields instead of repeated lookups. Both inflate overloads lead into bind.
 * bind finds each child by ID below the root and only then calls the private constructor, so an
 * instance exists only when every field is non-null. getRoot returns the LinearLayout at the top
 * of the hierarchy.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class PersonMobileKeyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mobileKeyLabel;

  @NonNull
  public final RelativeLayout mobileKeyContainer;

  @NonNull
  public final ImageView mobileKeyIcon;

  @NonNull
  public final TextView mobileKeyText;

  private PersonMobileKeyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView mobileKeyLabel,
      @NonNull RelativeLayout mobileKeyContainer, @NonNull ImageView mobileKeyIcon,
      @NonNull TextView mobileKeyText) {
    this.rootView = rootView;
    this.mobileKeyLabel = mobileKeyLabel;
    this.mobileKeyContainer = mobileKeyContainer;
    this.mobileKeyIcon = mobileKeyIcon;
    this.mobileKeyText = mobileKeyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonMobileKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonMobileKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // stays false and attaching is done by hand below, so the returned root is the inflated view
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.person_mobile_key_view, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonMobileKeyViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the first child that was not found, in the order label, container, icon, text.
    missingId: {
      id = R.id.mobile_key_label;
      TextView mobileKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileKeyLabel == null) {
        break missingId;
      }

      id = R.id.mobile_key_container;
      RelativeLayout mobileKeyContainer = ViewBindings.findChildViewById(rootView, id);
      if (mobileKeyContainer == null) {
        break missingId;
      }

      id = R.id.mobile_key_icon;
      ImageView mobileKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileKeyIcon == null) {
        break missingId;
      }

      id = R.id.mobile_key_text;
      TextView mobileKeyText = ViewBindings.findChildViewById(rootView, id);
      if (mobileKeyText == null) {
        break missingId;
      }

      return new PersonMobileKeyViewBinding((LinearLayout) rootView, mobileKeyLabel,
          mobileKeyContainer, mobileKeyIcon, mobileKeyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
