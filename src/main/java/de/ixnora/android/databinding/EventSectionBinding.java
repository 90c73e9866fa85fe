/*
 * Binds a section header whose layout root is itself a TextView, exposing that same view both as
 * the root and as titleText. bind does no child lookups, only a null check and a cast.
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

public final class EventSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, since bind passes one view for both.
   */
  @NonNull
  public final TextView titleText;

  private EventSectionBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSectionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root is rejected with the
    // message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView titleText = (TextView) rootView;

    return new EventSectionBinding((TextView) rootView, titleText);
  }
}
