/*
 * Binds the device_not_compatible_error_view layout to seven typed fields under a
 * CoordinatorLayout root. bind searches the ids in a fixed order and throws naming the first one
 * it cannot find; otherwise it returns a holder of final references. The inflate overloads create
 * the layout, attach it on request and pass it through the same bind, so an instance exists only
 * when all seven views were found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DeviceNotCompatibleErrorViewBinding implements ViewBinding {
  private final CoordinatorLayout rootLayout;

  public final TextView firstText;

  /**
   * Typed as Button, so the view under notCompatibleButton must be a Button or a subclass, or the
   * cast throws.
   */
  public final Button button;

  public final ImageView image;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final Toolbar toolbar;

  private DeviceNotCompatibleErrorViewBinding(
      CoordinatorLayout rootLayout, TextView firstText,
      Button button, ImageView image, TextView secondText,
      TextView thirdText, TextView fourthText, Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.button = button;
    this.image = image;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  public static DeviceNotCompatibleErrorViewBinding bind(View rootView) {
    int id;
    // A break leaves this block with id set to the id of the view just found missing; returning
    // from inside the block is the only success path.
    missingId: {
      id = R.id.notCompatibleFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.notCompatibleButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.notCompatibleImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notCompatibleSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.notCompatibleThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.notCompatibleFourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Shares the plain toolbar id with other layouts; the lookup covers only rootView's
      // children.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a wrong root class shows up as
      // ClassCastException only once all the views exist.
      return new DeviceNotCompatibleErrorViewBinding(
          (CoordinatorLayout) rootView, firstText, button, image, secondText, thirdText, fourthText, toolbar);
    }
    // Example: with notCompatibleFirstText and the button present but notCompatibleImage absent,
    // id holds R.id.notCompatibleImage. getResourceName then gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DeviceNotCompatibleErrorViewBinding inflate(LayoutInflater inflater) {
    // No parent, so the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static DeviceNotCompatibleErrorViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.device_not_compatible_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
