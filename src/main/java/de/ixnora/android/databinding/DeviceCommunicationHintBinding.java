/*
 * Binds a layout whose root is a single TextView, exposed both as the root and as hintView, which
 * refer to the same object. inflate creates it, and bind checks it for null and casts it.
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

public final class DeviceCommunicationHintBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView hintView;

  private DeviceCommunicationHintBinding(@NonNull TextView rootView, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCommunicationHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCommunicationHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_communication_hint, parent, false);
    // Attaching happens here rather than in the inflater call, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCommunicationHintBinding bind(@NonNull View rootView) {
    // This raises a NullPointerException naming rootView when it is null, which the annotation
    // alone does not enforce at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView hintView = (TextView) rootView;

    return new DeviceCommunicationHintBinding((TextView) rootView, hintView);
  }
}
