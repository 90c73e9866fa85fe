/*
 * Binds devices_transponders_should_sync_view, a CoordinatorLayout with three text views, a button
 * and a toolbar, to final fields. bind checks five ids in a fixed order, throws naming the first
 * one that is absent, and only then casts the root and builds the holder. The inflate overloads
 * create the layout, attach it when asked and pass it to bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DevicesTranspondersShouldSyncViewBinding implements ViewBinding {
  private final CoordinatorLayout rootLayout;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Must be a Button or a subclass; another class under shouldSyncButton fails the cast.
   */
  public final Button button;

  public final TextView thirdText;

  public final Toolbar toolbar;

  private DevicesTranspondersShouldSyncViewBinding(
      CoordinatorLayout rootLayout,
      TextView firstText, TextView secondText, Button button,
      TextView thirdText, Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.button = button;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  public static DevicesTranspondersShouldSyncViewBinding bind(View rootView) {
    int id;
    // A break from this block carries the failing id in id to the throw below; success returns
    // from inside the block.
    missingId: {
      id = R.id.shouldSyncFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.shouldSyncSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.shouldSyncButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.shouldSyncThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Plain toolbar id, searched only within rootView's children.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DevicesTranspondersShouldSyncViewBinding(
          (CoordinatorLayout) rootView, firstText, secondText, button, thirdText, toolbar);
    }
    // Example: with both texts and the button found but shouldSyncThirdText absent, id holds
    // R.id.shouldSyncThirdText and the message shows its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DevicesTranspondersShouldSyncViewBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach, so the view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static DevicesTranspondersShouldSyncViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.devices_transponders_should_sync_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
