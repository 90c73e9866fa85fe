/*
 * Wraps one unassign_mobile_key_list_item row: a FrameLayout root holding two ImageViews, two
 * TextViews and a ConstraintLayout Guideline. Both inflate overloads end in bind, which looks up
 * the five children in turn and returns a binding only when every one is present.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class UnassignMobileKeyListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  /**
   * A Guideline is a View too, so it is looked up and cast like the others and is required. A
   * layout without it cannot be bound.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private UnassignMobileKeyListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstIcon, @NonNull Guideline guideline, @NonNull ImageView secondIcon,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.guideline = guideline;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnassignMobileKeyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent but
   * leaves it detached. Passing true adds it at once through addView.
   */
  @NonNull
  public static UnassignMobileKeyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unassign_mobile_key_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnassignMobileKeyListItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The five lookups run in the order firstIcon, guideline, secondIcon, firstText, secondText.
    // With guideline and secondText both missing, the exception names guideline only.
    missingId: {
      id = R.id.firstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Every argument was null-checked above, which matches the @NonNull contract of the
      // constructor.
      return new UnassignMobileKeyListItemBinding((FrameLayout) rootView, firstIcon, guideline,
          secondIcon, firstText, secondText);
    }
    // Resolving the name needs the root's Resources, and the message is built only on this failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
