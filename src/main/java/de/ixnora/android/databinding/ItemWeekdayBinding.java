/*
 * Binds a weekday layout to two typed fields: a linear root with an abbreviation text and a
 * full-name text. inflate builds the layout, and bind resolves both texts, throwing a
 * NullPointerException named after the first missing id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ItemWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView abbreviationText;

  @NonNull
  public final TextView fullNameText;

  private ItemWeekdayBinding(@NonNull LinearLayout rootView, @NonNull TextView abbreviationText,
      @NonNull TextView fullNameText) {
    this.rootView = rootView;
    this.abbreviationText = abbreviationText;
    this.fullNameText = fullNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.weekday with attachToRoot false, so bind receives the layout's root while a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.weekday, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both texts are absent, the message names abbreviationText, because it is checked first.
      id = R.id.abbreviationText;
      TextView abbreviationText = ViewBindings.findChildViewById(rootView, id);
      if (abbreviationText == null) {
        break missingId;
      }

      id = R.id.fullNameText;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails with a ClassCastException after both
      // lookups succeed.
      return new ItemWeekdayBinding((LinearLayout) rootView, abbreviationText, fullNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
