/*
 * Holds typed references to a floating action button and a text view under one root view. bind
 * finds both or throws a NullPointerException naming the first id it could not find. inflate adds
 * the layout's views directly into the given parent and then binds that parent, so getRoot returns
 * the parent itself.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.ixnora.android.R;

public final class ViewFabMenuItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final TextView textView;

  private ViewFabMenuItemBinding(@NonNull View rootView, @NonNull FloatingActionButton fabButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.fabButton = fabButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFabMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the lookup that failed, so the message names
    // that view. For example, if the button is found but the text view is not, the message names
    // the text view's id.
    missingId: {
      id = R.id.fab_menu_item_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.fab_menu_item_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewFabMenuItemBinding(rootView, fabButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewFabMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent and
    // returns parent. That is why parent, not a new child view, is passed to bind.
    inflater.inflate(R.layout.view_fab_menu_item, parent);
    return bind(parent);
  }
}
