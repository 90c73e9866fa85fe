/*
 * Binds the views of the add_visitor_transpondeers_scene_no_data resource, whose root is a
 * ConstraintLayout. bind fills sixteen public fields. One of them, contentLayout, is the root
 * itself, so fifteen child lookups run in a fixed order. The first lookup that fails ends the
 * search with a NullPointerException naming that id. AddVisitorTranspondersLayoutBinding also
 * calls this bind on an included view, so a change here affects that screen too.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

public final class AddVisitorTranspondeersSceneNoDataBinding implements ViewBinding {
  /**
   * Same object as contentLayout, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Needs no lookup and can never be the missing view, because bind assigns the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View: bind does no cast, so a view of any class with id divider1 is accepted;
   * divider2 works the same way.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from R.id.firstImage; icon2 comes from secondImage and icon3 from thirdImage.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * Filled from R.id.firstLabel; text2 through text5 come from secondLabel, thirdLabel,
   * fourthLabel and fifthLabel in turn.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller.
   */
  private AddVisitorTranspondeersSceneNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView titleText, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText inputEditText, @NonNull CheckBox checkBox, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull ImageView icon3,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.titleText = titleText;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text1 = text1;
    this.text2 = text2;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.checkBox = checkBox;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.icon3 = icon3;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddVisitorTranspondeersSceneNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddVisitorTranspondeersSceneNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the scene root as the returned view, so bind gets a
    // ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.add_visitor_transpondeers_scene_no_data, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddVisitorTranspondeersSceneNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Only the first absent id is reported: with divider1 and recyclerView both missing, the
      // message names divider1 and the other thirteen lookups do not run.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.fourthLabel;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.fifthLabel;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as contentLayout.
      return new AddVisitorTranspondeersSceneNoDataBinding((ConstraintLayout) rootView,
          contentLayout, divider1, divider2, titleText, icon1, icon2, text1, text2, inputLayout,
          inputEditText, checkBox, text3, text4, text5, icon3, recyclerView);
    }
    // The block is left only by a break, so id holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
