/*
 * Binds a FrameLayout root holding one RecyclerView for event information entries, found under
 * info_list. inflate creates the layout detached and adds it to a parent only when asked. bind
 * throws with the resource name if the list is absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class EventInfoContainerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView infoList;

  private EventInfoContainerViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView infoList) {
    this.rootView = rootView;
    this.infoList = infoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventInfoContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventInfoContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own FrameLayout root, which bind later casts; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.event_info_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventInfoContainerViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, breaking out of this block always reports info_list.
    missingId: {
      id = R.id.info_list;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new EventInfoContainerViewBinding((FrameLayout) rootView, infoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
