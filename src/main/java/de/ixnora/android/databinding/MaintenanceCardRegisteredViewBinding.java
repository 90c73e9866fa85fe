/*
 * Inflates maintenance_card_registered_view, or wraps a view already inflated from it, and holds
 * typed references to its RelativeLayout root, a button and a toolbar. Both inflate overloads end
 * in bind, which looks up the button and then the toolbar and throws naming the first one it
 * cannot find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class MaintenanceCardRegisteredViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Toolbar toolbar;

  private MaintenanceCardRegisteredViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceCardRegisteredViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceCardRegisteredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.maintenance_card_registered_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceCardRegisteredViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The button field comes from R.id.confirm_button, the same id that the popup options
      // binding looks up; the search is confined to this root, so each binding finds its own view.
      id = R.id.confirm_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root other than RelativeLayout throws ClassCastException here.
      return new MaintenanceCardRegisteredViewBinding((RelativeLayout) rootView, button, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
