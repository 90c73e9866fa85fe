/*
 * Binds the activate_protection_view layout to typed fields: a primary and a supporting TextView,
 * a button and a toolbar under a CoordinatorLayout root. inflate builds the view tree and hands it
 * to bind, which looks up each child by id and fails with the resource name of the first one
 * missing. The fields are final and set once, so a binding keeps the views found at bind time.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ActivateProtectionViewBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView primaryText;

  public final AppCompatButton secondaryText;

  public final TextView supportingText;

  public final Toolbar toolbar;

  private ActivateProtectionViewBinding(final CoordinatorLayout rootView,
      final TextView primaryText, final AppCompatButton secondaryText,
      final TextView supportingText, final Toolbar toolbar) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.supportingText = supportingText;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  public static ActivateProtectionViewBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivateProtectionViewBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself when asked, so bind
    // receives the layout root. parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.activate_protection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order primaryText, secondaryText, supportingText, toolbar, so only
   * the first missing one is named. rootView must be a CoordinatorLayout or the cast throws
   * ClassCastException.
   */
  public static ActivateProtectionViewBinding bind(final View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.primaryText;
      final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      final AppCompatButton secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.supportingText;
      final TextView supportingText = ViewBindings.findChildViewById(rootView, id);
      if (supportingText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivateProtectionViewBinding((CoordinatorLayout) rootView, primaryText,
          secondaryText, supportingText, toolbar);
    }
    // getResourceName turns the numeric id of the missing view into its resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
