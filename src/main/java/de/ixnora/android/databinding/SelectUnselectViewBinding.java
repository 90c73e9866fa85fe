/*
 * Binds select_unselect_view into an existing parent instead of creating a standalone root.
 * inflate attaches the layout's views directly to parent. bind then searches parent for the
 * CheckBox and TextView, so the binding's root is the caller's own container.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SelectUnselectViewBinding implements ViewBinding {
  private final View rootView;

  public final CheckBox checkBox;

  public final TextView textView;

  private SelectUnselectViewBinding(View rootView, CheckBox checkBox,
      TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required. The two-argument inflate attaches the inflated content to parent, and the
   * binding is built over parent itself, so getRoot returns the caller's parent, not a new view.
   */
  public static SelectUnselectViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.select_unselect_view, parent);
    return bind(parent);
  }

  public static SelectUnselectViewBinding bind(View rootView) {
    // After a break, id names the first missing view. The views are checked in the order check
    // box, then text.
    int id;
    missingId: {
      id = R.id.select_unselect_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.select_unselect_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // No cast is made: the root stays a plain View, so any parent type can be bound.
      return new SelectUnselectViewBinding(rootView, checkBox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
