/*
 * Holds typed references to the views of the fast-navigation tips dialog: a ScrollView root
 * containing a ConstraintLayout, a TextView and a CheckBox. The inflate overloads build the layout
 * and pass its root to bind. bind looks up each child by ID and either returns a filled instance
 * or throws, naming the first ID it could not find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class DialogFastNavigationTipsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView;

  private DialogFastNavigationTipsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastNavigationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastNavigationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can give the root layout
    // params that suit it; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_fast_navigation_tips_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastNavigationTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes its ID into id before the lookup, so after a break id holds the ID that
    // failed. For example, a missing text view lands below with id = R.id.fastNavTextViewId, and
    // the check box is never searched.
    missingId: {
      id = R.id.constraintLayoutId;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fastNavTextViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.fastNavCheckBoxId;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new DialogFastNavigationTipsBinding((ScrollView) rootView, constraintLayout, textView,
          checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
