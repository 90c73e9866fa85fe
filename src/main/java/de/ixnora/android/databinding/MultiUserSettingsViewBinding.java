/*
 * Holds typed references to the seven views of the multi_user_settings_view layout under a
 * CoordinatorLayout root. inflate builds the tree and forwards it to bind, and bind can also wrap
 * an existing tree. bind looks up the seven ids in a fixed order, returns a binding with all of
 * them set when each is found, and otherwise throws naming the first id that is missing.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class MultiUserSettingsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Declared as a plain View, so any widget class with this id satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView3;

  /**
   * Private; bind passes views in this exact order. Three TextView parameters share a type, so a
   * swapped argument would compile, and the order in bind must match.
   */
  private MultiUserSettingsViewBinding(@NonNull CoordinatorLayout root, @NonNull View view,
      @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextView textView3) {
    this.root = root;
    this.view = view;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiUserSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiUserSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the view is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.multi_user_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiUserSettingsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.multi_user_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.multi_user_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Only a view with this id is needed; whatever it contains is not checked by bind.
      id = R.id.multi_user_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.multi_user_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.multi_user_second_text_view;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The toolbar id is shared with other layouts, but it must be found beneath this root for
      // bind to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.multi_user_third_text_view;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout; another root type fails here with
      // ClassCastException.
      return new MultiUserSettingsViewBinding((CoordinatorLayout) rootView, view, imageView,
          constraintLayout, textView, textView2, toolbar, textView3);
    }
    // Reached only after a break. If the first three views exist but multi_user_text_view does
    // not, id names that view and the last three lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
