/*
 * Wraps the api_healpth_check_info_item layout, whose top view is itself a TextView, so the
 * binding exposes that one view both as its root and as infoText.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class ApiHealpthCheckInfoItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView infoText;

  private ApiHealpthCheckInfoItemBinding(@NonNull TextView rootView, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiHealpthCheckInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiHealpthCheckInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.api_healpth_check_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiHealpthCheckInfoItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView even when callers ignore the
    // NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the cast fails with ClassCastException if the view passed in is
    // not a TextView.
    TextView textView = (TextView) rootView;

    // The same view is passed twice, so getRoot() and infoText always return one object.
    return new ApiHealpthCheckInfoItemBinding(textView, textView);
  }
}
