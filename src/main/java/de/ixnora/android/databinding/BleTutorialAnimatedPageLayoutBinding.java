/*
 * Binds the ble_tutorial_animated_page_layout layout to two TextViews under a ConstraintLayout
 * root. Both inflate overloads pass the new root to bind. bind looks up the first and then the
 * second text view, and throws naming the first one absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BleTutorialAnimatedPageLayoutBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private BleTutorialAnimatedPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleTutorialAnimatedPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller adds getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleTutorialAnimatedPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout params. The addView below
    // attaches only on request, and throws when the parent is null.
    View root = inflater.inflate(R.layout.ble_tutorial_animated_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleTutorialAnimatedPageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked first. If both text views are missing, only ble_tutorial_page_first_text is named.
      id = R.id.ble_tutorial_page_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.ble_tutorial_page_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root cast runs after both lookups succeed. A non-ConstraintLayout root then throws
      // ClassCastException.
      return new BleTutorialAnimatedPageLayoutBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView);
    }
    // id holds whichever of the two IDs failed, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
