/*
 * Binds the person_sort_view layout, a ScrollView root holding a ConstraintLayout, two
 * RadioGroups, five RadioButtons and four title TextViews, all exposed as typed fields. Callers
 * get an instance from either inflate overload or from bind on an existing view, and every path
 * ends in bind. bind checks all twelve children before constructing, so no field is ever left
 * null. Lookups run in the same order as the fields, so when several children are absent, the
 * earliest one in that order is reported.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

/**
 * Instances are immutable: all thirteen references, root included, are fixed at construction, and
 * the private constructor is reached only through bind.
 */
public final class PersonSortViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton firstSortButton;

  /**
   * Looked up second, right after first_sort_button. The binding only records both views and does
   * not check whether the button lies inside this group.
   */
  @NonNull
  public final RadioGroup firstSortGroup;

  @NonNull
  public final RadioButton secondSortButton;

  @NonNull
  public final RadioButton thirdSortButton;

  @NonNull
  public final RadioButton fourthSortButton;

  @NonNull
  public final RadioButton fifthSortButton;

  @NonNull
  public final TextView firstSortTitle;

  @NonNull
  public final TextView secondSortTitle;

  @NonNull
  public final RadioGroup secondSortGroup;

  /**
   * Typed as ConstraintLayout. bind relies on the view with this ID really being one, or the
   * implicit cast on the generic lookup's result throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout sortContent;

  @NonNull
  public final TextView thirdSortTitle;

  @NonNull
  public final TextView fourthSortTitle;

  private PersonSortViewBinding(@NonNull ScrollView rootView, @NonNull RadioButton firstSortButton,
      @NonNull RadioGroup firstSortGroup, @NonNull RadioButton secondSortButton,
      @NonNull RadioButton thirdSortButton, @NonNull RadioButton fourthSortButton,
      @NonNull RadioButton fifthSortButton, @NonNull TextView firstSortTitle,
      @NonNull TextView secondSortTitle, @NonNull RadioGroup secondSortGroup,
      @NonNull ConstraintLayout sortContent, @NonNull TextView thirdSortTitle,
      @NonNull TextView fourthSortTitle) {
    this.rootView = rootView;
    this.firstSortButton = firstSortButton;
    this.firstSortGroup = firstSortGroup;
    this.secondSortButton = secondSortButton;
    this.thirdSortButton = thirdSortButton;
    this.fourthSortButton = fourthSortButton;
    this.fifthSortButton = fifthSortButton;
    this.firstSortTitle = firstSortTitle;
    this.secondSortTitle = secondSortTitle;
    this.secondSortGroup = secondSortGroup;
    this.sortContent = sortContent;
    this.thirdSortTitle = thirdSortTitle;
    this.fourthSortTitle = fourthSortTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false applies parent's layout params to the
    // ScrollView root but leaves adding it to the caller or to the branch below. As a result bind
    // always receives the ScrollView itself.
    View root = inflater.inflate(R.layout.person_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonSortViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can name
    // the missing view afterwards.
    int id;
    missingId: {
      id = R.id.first_sort_button;
      RadioButton firstSortButton = ViewBindings.findChildViewById(rootView, id);
      if (firstSortButton == null) {
        break missingId;
      }

      id = R.id.first_sort_group;
      RadioGroup firstSortGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstSortGroup == null) {
        break missingId;
      }

      id = R.id.second_sort_button;
      RadioButton secondSortButton = ViewBindings.findChildViewById(rootView, id);
      if (secondSortButton == null) {
        break missingId;
      }

      id = R.id.third_sort_button;
      RadioButton thirdSortButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdSortButton == null) {
        break missingId;
      }

      id = R.id.fourth_sort_button;
      RadioButton fourthSortButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthSortButton == null) {
        break missingId;
      }

      id = R.id.fifth_sort_button;
      RadioButton fifthSortButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthSortButton == null) {
        break missingId;
      }

      id = R.id.first_sort_title;
      TextView firstSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSortTitle == null) {
        break missingId;
      }

      id = R.id.second_sort_title;
      TextView secondSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSortTitle == null) {
        break missingId;
      }

      id = R.id.second_sort_group;
      RadioGroup secondSortGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSortGroup == null) {
        break missingId;
      }

      id = R.id.sort_content;
      ConstraintLayout sortContent = ViewBindings.findChildViewById(rootView, id);
      if (sortContent == null) {
        break missingId;
      }

      id = R.id.third_sort_title;
      TextView thirdSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdSortTitle == null) {
        break missingId;
      }

      id = R.id.fourth_sort_title;
      TextView fourthSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthSortTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The ScrollView cast throws
      // ClassCastException if bind is given a view of another type.
      return new PersonSortViewBinding((ScrollView) rootView, firstSortButton, firstSortGroup,
          secondSortButton, thirdSortButton, fourthSortButton, fifthSortButton, firstSortTitle,
          secondSortTitle, secondSortGroup, sortContent, thirdSortTitle, fourthSortTitle);
    }
    // Example: if only fifth_sort_button is absent, the first five lookups pass and id becomes
    // R.id.fifth_sort_button. The break then skips the remaining six lookups, and the exception
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
