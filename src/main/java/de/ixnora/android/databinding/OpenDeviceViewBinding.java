/*
 * Binds open_device_view, whose CoordinatorLayout root holds a toolbar, texts, images, a divider
 * and a nested ble_state_container layout. bind resolves each of the eleven IDs in turn. It finds
 * the nested container as a plain View and turns it into its own BleStateContainerBinding before
 * the remaining lookups, so the field exposes that inner binding instead of the view. The first
 * absent ID ends bind with a NullPointerException naming it; otherwise the views and the nested
 * binding go to the private constructor.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class OpenDeviceViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView deviceId;

  /**
   * Holds a binding built from the ble_state_container view, not the view itself.
   */
  @NonNull
  public final BleStateContainerBinding bleStateContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView constraintLayoutImageFirst;

  @NonNull
  public final TextView constraintLayoutTextFirst;

  /**
   * Typed as plain View, so any widget under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final LinearLayout textsLayout;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Toolbar toolbar;

  private OpenDeviceViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView deviceId, @NonNull BleStateContainerBinding bleStateContainer,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView constraintLayoutImageFirst, @NonNull TextView constraintLayoutTextFirst,
      @NonNull View divider, @NonNull ImageView imageFirst, @NonNull TextView textFirst,
      @NonNull LinearLayout textsLayout, @NonNull ImageView thirdImage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.bleStateContainer = bleStateContainer;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutImageFirst = constraintLayoutImageFirst;
    this.constraintLayoutTextFirst = constraintLayoutTextFirst;
    this.divider = divider;
    this.imageFirst = imageFirst;
    this.textFirst = textFirst;
    this.textsLayout = textsLayout;
    this.thirdImage = thirdImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never the parent: attachToRoot is false, and attaching is done by the
    // explicit addView so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.open_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenDeviceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.ble_state_container;
      // Looked up as View because only the nested binding is stored; the inner layout's own
      // structure is handled by BleStateContainerBinding.bind.
      View bleStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (bleStateContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so bind never receives null; anything it throws is
      // not caught here and reaches the caller before the later IDs are looked up.
      BleStateContainerBinding binding_bleStateContainer = BleStateContainerBinding.bind(bleStateContainer);

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout_image_first;
      ImageView constraintLayoutImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutImageFirst == null) {
        break missingId;
      }

      id = R.id.constraint_layout_text_first;
      TextView constraintLayoutTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTextFirst == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.texts_layout;
      LinearLayout textsLayout = ViewBindings.findChildViewById(rootView, id);
      if (textsLayout == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // The toolbar is looked up last; if it alone is absent, all ten earlier lookups and the
      // nested bind have already run before the exception.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; the nested binding, not its view, fills the
      // bleStateContainer slot.
      return new OpenDeviceViewBinding((CoordinatorLayout) rootView, deviceId, binding_bleStateContainer,
          constraintLayout, constraintLayoutImageFirst, constraintLayoutTextFirst, divider,
          imageFirst, textFirst, textsLayout, thirdImage, toolbar);
    }
    // id still names the ID that failed, because each assignment precedes its lookup and the break
    // skips any later assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
