/*
 * Binds a layout with a CoordinatorLayout root whose children include a block bound separately as
 * a BleStateContainerBinding. inflate builds the view tree and passes the root to bind. bind
 * resolves that block first, then seven plain views by ID, and throws with the resource name of
 * the first missing ID. Field names do not always follow the IDs, so check the mapping in bind to
 * see which view a field holds.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DeviceCommunicationInitViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This holds a binding object built from the ble_state_container view, not the view itself.
   */
  @NonNull
  public final BleStateContainerBinding bleStateContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView helpView;

  @NonNull
  public final ImageView initIcon;

  @NonNull
  public final TextView initMessageView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final Toolbar toolbar;

  private DeviceCommunicationInitViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BleStateContainerBinding bleStateContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView arrowIcon,
      @NonNull TextView helpView, @NonNull ImageView initIcon, @NonNull TextView initMessageView,
      @NonNull View separatorView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bleStateContainer = bleStateContainer;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.helpView = helpView;
    this.initIcon = initIcon;
    this.initMessageView = initMessageView;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCommunicationInitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCommunicationInitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.device_communication_init_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCommunicationInitViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ble_state_container;
      // It is found as a plain View because it is only handed to BleStateContainerBinding.bind.
      // That call comes after the null check, so a missing container is reported here as
      // ble_state_container.
      View bleStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (bleStateContainer == null) {
        break missingId;
      }
      BleStateContainerBinding bleStateContainerBinding = BleStateContainerBinding.bind(bleStateContainer);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Field names differ from the IDs: main_icon fills initIcon, main_text fills
      // initMessageView, secondary_icon fills arrowIcon and device_name fills helpView.
      id = R.id.main_icon;
      ImageView initIcon = ViewBindings.findChildViewById(rootView, id);
      if (initIcon == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView initMessageView = ViewBindings.findChildViewById(rootView, id);
      if (initMessageView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a layout with a different root type fails here
      // with ClassCastException. The nested binding is stored as bind built it.
      return new DeviceCommunicationInitViewBinding((CoordinatorLayout) rootView,
          bleStateContainerBinding, contentLayout, arrowIcon, helpView, initIcon, initMessageView,
          separatorView, toolbar);
    }
    // id still holds the last ID assigned before the break. For example, if ble_state_container,
    // content_layout and main_icon were found but main_text was not, the message names main_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
