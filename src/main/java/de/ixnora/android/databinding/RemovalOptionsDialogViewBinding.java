/*
 * Binds the removal_options_dialog_view layout: a FrameLayout root holding a ScrollView, two radio
 * buttons and a description text for each. inflate builds the tree and passes its root to bind,
 * which finds all five children by id and returns an instance holding them, or throws a
 * NullPointerException naming the first id it could not find. A returned instance therefore never
 * has a null field.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class RemovalOptionsDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final TextView secondDescription;

  /**
   * Private, so bind is the only caller; bind has already rejected any missing child.
   */
  private RemovalOptionsDialogViewBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView scrollView, @NonNull RadioButton firstOption,
      @NonNull TextView firstDescription, @NonNull RadioButton secondOption,
      @NonNull TextView secondDescription) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.firstOption = firstOption;
    this.firstDescription = firstDescription;
    this.secondOption = secondOption;
    this.secondDescription = secondDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemovalOptionsDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovalOptionsDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so the layout root is returned; when
    // attachToParent is true it is added to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.removal_options_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovalOptionsDialogViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The scroll view is checked first, then each option followed by its description; if the
      // first description and the second option are both missing, the error names
      // removal_first_description.
      id = R.id.removal_options_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Lookups search all views under rootView, so the option may sit inside the scroll view and
      // still be found.
      id = R.id.removal_first_option;
      RadioButton firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.removal_first_description;
      TextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      id = R.id.removal_second_option;
      RadioButton secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.removal_second_description;
      TextView secondDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondDescription == null) {
        break missingId;
      }

      // Requires the layout's outermost element to be a FrameLayout.
      return new RemovalOptionsDialogViewBinding((FrameLayout) rootView, scrollView, firstOption,
          firstDescription, secondOption, secondDescription);
    }
    // Reached only through a break; id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
