/*
 * Binds the backup_view layout to seven child views under a CoordinatorLayout root: three
 * TextViews, a Button, an ImageView, a LinearLayout and a Toolbar. Both inflate overloads produce
 * a root and pass it to bind. bind is also usable on an existing root. bind runs one lookup per
 * field in a fixed order and constructs the binding only when all seven are found. Otherwise it
 * throws with the resource name of the first absent ID.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class BackupViewBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout because bind casts the received root to that class.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private. Its argument order matches the order of the lookups in bind, not the order of any
   * layout.
   */
  private BackupViewBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView firstTextView,
      @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView secondTextView,
      @NonNull LinearLayout linearLayout, @NonNull TextView thirdTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.button = button;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.linearLayout = linearLayout;
    this.thirdTextView = thirdTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. Attachment happens afterwards through
    // addView, which throws when attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.backup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked first. If backup_first_text and backup_layout are both absent, the message names
      // only backup_first_text.
      id = R.id.backup_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.backup_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.backup_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.backup_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // A LinearLayout field bound by ID. A view with this ID of another class fails with a
      // ClassCastException at this assignment.
      id = R.id.backup_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.backup_third_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The toolbar uses the unprefixed ID toolbar, found only inside this root's subtree, and is
      // checked last of the seven.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-CoordinatorLayout root, but only once all seven
      // children were found.
      return new BackupViewBinding((CoordinatorLayout) rootView, firstTextView, button, imageView,
          secondTextView, linearLayout, thirdTextView, toolbar);
    }
    // Reached only by a break, so id is always one of the seven IDs assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
