/*
 * Binds the backup_options_view layout to two ComplexSettingItem views, a TextView and a Toolbar
 * under a CoordinatorLayout root. inflate builds the tree and delegates to bind. bind looks up the
 * four children in a fixed order and aborts at the first one absent, so a returned instance always
 * has every field set.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.custom.ComplexSettingItem;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BackupOptionsViewBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout to match the cast in bind. getRoot returns it unchanged.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComplexSettingItem firstSettingItem;

  @NonNull
  public final ComplexSettingItem secondSettingItem;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path that constructs an instance, and it runs only after every
   * lookup succeeded.
   */
  private BackupOptionsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComplexSettingItem firstSettingItem,
      @NonNull ComplexSettingItem secondSettingItem, @NonNull TextView textView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstSettingItem = firstSettingItem;
    this.secondSettingItem = secondSettingItem;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupOptionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupOptionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params only. Attaching is left to the following
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.backup_options_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupOptionsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookup's generic return type is taken from the variable's type. If a view with this ID
      // exists but is not a ComplexSettingItem, a ClassCastException is thrown here instead of
      // reaching the null check.
      id = R.id.backup_options_first_item;
      ComplexSettingItem firstSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (firstSettingItem == null) {
        break missingId;
      }

      id = R.id.backup_options_second_item;
      ComplexSettingItem secondSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (secondSettingItem == null) {
        break missingId;
      }

      id = R.id.backup_options_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Checked last. A layout lacking both the text view and the toolbar reports only
      // backup_options_text.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BackupOptionsViewBinding((CoordinatorLayout) rootView, firstSettingItem,
          secondSettingItem, textView, toolbar);
    }
    // getResourceName turns the failing int ID back into its full resource name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
