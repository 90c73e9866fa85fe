/*
 * Binds the backup_result_view layout to a Button, a TextView and a Toolbar, with a RelativeLayout
 * as the root. Both inflate overloads hand the new root to bind. bind resolves the three children
 * in order and throws on the first one absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BackupResultViewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class before constructing the
   * binding.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  private BackupResultViewBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TextView textView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only supplies layout params until
    // addView runs below.
    View root = inflater.inflate(R.layout.backup_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupResultViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The field button maps to backup_result_button. It is checked first, so its absence is
      // reported even if the other views are missing too.
      id = R.id.backup_result_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.backup_result_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only after all three lookups succeed. A wrong root type still throws, but
      // as a ClassCastException rather than the missing-ID error.
      return new BackupResultViewBinding((RelativeLayout) rootView, button, textView, toolbar);
    }
    // id keeps the ID of the failed lookup, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
