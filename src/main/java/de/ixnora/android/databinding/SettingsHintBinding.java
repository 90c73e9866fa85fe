/*
 * Binds settings_hint into an existing parent. inflate attaches the layout's views to parent, and
 * bind finds the hint title and text within it, so the binding's root is the caller's container
 * rather than a new view.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SettingsHintBinding implements ViewBinding {
  private final View rootView;

  public final TextView hintText;

  public final TextView hintTitle;

  private SettingsHintBinding(View rootView, TextView hintText,
      TextView hintTitle) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.hintTitle = hintTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required. The two-argument inflate attaches the inflated content to parent, and the
   * binding wraps parent itself, so getRoot returns that parent.
   */
  public static SettingsHintBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.settings_hint, parent);
    return bind(parent);
  }

  public static SettingsHintBinding bind(View rootView) {
    // Lookups run hint_title first, then hint_text. After a break, id holds the first of them that
    // is missing.
    int id;
    missingId: {
      id = R.id.hint_title;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The constructor takes the text before the title, the reverse of the lookup order. Both are
      // TextViews, so swapping them would still compile.
      return new SettingsHintBinding(rootView, hintText, hintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
