/*
 * Binds open_person_details_view, whose LinearLayout root must contain fourteen identified
 * children: three RelativeLayouts, six TextViews and five ImageViews. inflate builds the tree and
 * delegates to bind, which searches for each ID. bind gives up at the first absent one with a
 * NullPointerException naming it; otherwise it builds an immutable holder through the private
 * constructor. Nothing is cached between calls: each bind repeats all fourteen lookups on the
 * given tree.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class OpenPersonDetailsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three RelativeLayout fields are declared fourth, second, third and passed to the
   * constructor in that order; bind supplies them by name, so this order matters only for the
   * constructor signature.
   */
  @NonNull
  public final RelativeLayout linearLayoutFourth;

  @NonNull
  public final RelativeLayout linearLayoutSecond;

  @NonNull
  public final RelativeLayout linearLayoutThird;

  @NonNull
  public final TextView linearLayoutTextFirst;

  @NonNull
  public final TextView linearLayoutTextSecond;

  @NonNull
  public final TextView linearLayoutTextThird;

  @NonNull
  public final TextView linearLayoutTextFourth;

  @NonNull
  public final TextView linearLayoutTextFifth;

  @NonNull
  public final TextView linearLayoutTextSecondThird;

  @NonNull
  public final ImageView linearLayoutImageFirst;

  @NonNull
  public final ImageView linearLayoutImageSecondFirst;

  @NonNull
  public final ImageView linearLayoutImageSecondSecond;

  @NonNull
  public final ImageView linearLayoutImageThird;

  @NonNull
  public final ImageView linearLayoutImageFourth;

  /**
   * Fourteen positional parameters of only three types: the compiler cannot catch two same-typed
   * arguments in swapped places, so bind's argument list must keep exactly this order.
   */
  private OpenPersonDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linearLayoutFourth, @NonNull RelativeLayout linearLayoutSecond,
      @NonNull RelativeLayout linearLayoutThird, @NonNull TextView linearLayoutTextFirst,
      @NonNull TextView linearLayoutTextSecond, @NonNull TextView linearLayoutTextThird,
      @NonNull TextView linearLayoutTextFourth, @NonNull TextView linearLayoutTextFifth,
      @NonNull TextView linearLayoutTextSecondThird, @NonNull ImageView linearLayoutImageFirst,
      @NonNull ImageView linearLayoutImageSecondFirst,
      @NonNull ImageView linearLayoutImageSecondSecond,
      @NonNull ImageView linearLayoutImageThird,
      @NonNull ImageView linearLayoutImageFourth) {
    // Each field is final and set once here, so a binding always refers to the views found by the
    // bind call that created it.
    this.rootView = rootView;
    this.linearLayoutFourth = linearLayoutFourth;
    this.linearLayoutSecond = linearLayoutSecond;
    this.linearLayoutThird = linearLayoutThird;
    this.linearLayoutTextFirst = linearLayoutTextFirst;
    this.linearLayoutTextSecond = linearLayoutTextSecond;
    this.linearLayoutTextThird = linearLayoutTextThird;
    this.linearLayoutTextFourth = linearLayoutTextFourth;
    this.linearLayoutTextFifth = linearLayoutTextFifth;
    this.linearLayoutTextSecondThird = linearLayoutTextSecondThird;
    this.linearLayoutImageFirst = linearLayoutImageFirst;
    this.linearLayoutImageSecondFirst = linearLayoutImageSecondFirst;
    this.linearLayoutImageSecondSecond = linearLayoutImageSecondSecond;
    this.linearLayoutImageThird = linearLayoutImageThird;
    this.linearLayoutImageFourth = linearLayoutImageFourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenPersonDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenPersonDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout root even when a parent is
    // given; otherwise bind would be handed the parent.
    View root = inflater.inflate(R.layout.open_person_details_view, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent with attachToParent true; the root is appended as
      // the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenPersonDetailsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block.
    int id;
    // If both linear_layout_fourth and linear_layout_text_first are absent, the break happens at
    // linear_layout_fourth, the seventh lookup, so only that ID is reported and the other absence
    // stays unreported until the first is restored.
    missingId: {
      id = R.id.linearLayout_image_first;
      ImageView linearLayoutImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageFirst == null) {
        break missingId;
      }

      id = R.id.linearLayout_image_second_first;
      ImageView linearLayoutImageSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageSecondFirst == null) {
        break missingId;
      }

      id = R.id.linear_layout_third;
      RelativeLayout linearLayoutThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      id = R.id.linearLayout_image_third;
      ImageView linearLayoutImageThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageThird == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_second;
      TextView linearLayoutTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextSecond == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_third;
      TextView linearLayoutTextThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextThird == null) {
        break missingId;
      }

      id = R.id.linear_layout_fourth;
      RelativeLayout linearLayoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFourth == null) {
        break missingId;
      }

      // Typed ImageView: a widget under this ID that is not an ImageView makes the assignment fail
      // with ClassCastException instead of the missing-view message.
      id = R.id.linearLayout_image_fourth;
      ImageView linearLayoutImageFourth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageFourth == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_fourth;
      TextView linearLayoutTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextFourth == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_fifth;
      TextView linearLayoutTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextFifth == null) {
        break missingId;
      }

      id = R.id.linear_layout_second;
      RelativeLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.linearLayout_image_second_second;
      ImageView linearLayoutImageSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageSecondSecond == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_first;
      TextView linearLayoutTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextFirst == null) {
        break missingId;
      }

      id = R.id.linear_layout_text_second_third;
      TextView linearLayoutTextSecondThird = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTextSecondThird == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a LinearLayout for this
      // cast to pass.
      return new OpenPersonDetailsViewBinding((LinearLayout) rootView, linearLayoutFourth,
          linearLayoutSecond, linearLayoutThird, linearLayoutTextFirst, linearLayoutTextSecond,
          linearLayoutTextThird, linearLayoutTextFourth, linearLayoutTextFifth,
          linearLayoutTextSecondThird, linearLayoutImageFirst, linearLayoutImageSecondFirst,
          linearLayoutImageSecondSecond, linearLayoutImageThird, linearLayoutImageFourth);
    }
    // getResourceName turns the numeric ID into a readable resource name, so the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
