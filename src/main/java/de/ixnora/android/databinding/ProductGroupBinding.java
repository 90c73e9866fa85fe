/*
 * Binds the product_group layout: a RelativeLayout root with one ImageView, nine TextViews and a
 * LinearLayout, each kept as a public final field. bind walks the eleven IDs in a fixed order and
 * builds the binding only after all of them resolve. The first missing one ends the walk with a
 * NullPointerException naming its resource. The inflate overloads only inflate and optionally
 * attach before delegating to bind.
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

public final class ProductGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final TextView firstDetailText;

  @NonNull
  public final TextView secondDetailText;

  @NonNull
  public final TextView thirdDetailText;

  @NonNull
  public final TextView fourthDetailText;

  @NonNull
  public final TextView fifthDetailText;

  /**
   * The product_info ID is also resolved by ProductItemBinding. IDs are shared across layouts, so
   * each binding searches only beneath its own root.
   */
  @NonNull
  public final TextView productInfo;

  @NonNull
  public final TextView groupNote;

  /**
   * Typed LinearLayout here, while ProductItemBinding types the same product_content ID as a
   * FrameLayout, so each layout must keep the class its own binding expects.
   */
  @NonNull
  public final LinearLayout productContent;

  @NonNull
  public final TextView groupSummary;

  /**
   * Private and reached only from bind, after every argument has been checked against null.
   */
  private ProductGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView productImage,
      @NonNull TextView groupTitle, @NonNull TextView firstDetailText,
      @NonNull TextView secondDetailText, @NonNull TextView thirdDetailText,
      @NonNull TextView fourthDetailText, @NonNull TextView fifthDetailText,
      @NonNull TextView productInfo, @NonNull TextView groupNote,
      @NonNull LinearLayout productContent, @NonNull TextView groupSummary) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.groupTitle = groupTitle;
    this.firstDetailText = firstDetailText;
    this.secondDetailText = secondDetailText;
    this.thirdDetailText = thirdDetailText;
    this.fourthDetailText = fourthDetailText;
    this.fifthDetailText = fifthDetailText;
    this.productInfo = productInfo;
    this.groupNote = groupNote;
    this.productContent = productContent;
    this.groupSummary = groupSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the RelativeLayout root take layout params from
    // parent without being added to it. The later cast in bind therefore applies to the root
    // itself.
    View root = inflater.inflate(R.layout.product_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order starting here. Each one sets id first, so a break reports the
      // view just searched for.
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.first_detail_text;
      TextView firstDetailText = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailText == null) {
        break missingId;
      }

      id = R.id.second_detail_text;
      TextView secondDetailText = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailText == null) {
        break missingId;
      }

      id = R.id.third_detail_text;
      TextView thirdDetailText = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetailText == null) {
        break missingId;
      }

      id = R.id.fourth_detail_text;
      TextView fourthDetailText = ViewBindings.findChildViewById(rootView, id);
      if (fourthDetailText == null) {
        break missingId;
      }

      // Example: if the layout lacked fifth_detail_text, the six earlier lookups succeed and id is
      // set to R.id.fifth_detail_text. The break then jumps past the four remaining lookups
      // straight to the exception.
      id = R.id.fifth_detail_text;
      TextView fifthDetailText = ViewBindings.findChildViewById(rootView, id);
      if (fifthDetailText == null) {
        break missingId;
      }

      id = R.id.product_info;
      TextView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.group_note;
      TextView groupNote = ViewBindings.findChildViewById(rootView, id);
      if (groupNote == null) {
        break missingId;
      }

      id = R.id.product_content;
      LinearLayout productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }

      id = R.id.group_summary;
      TextView groupSummary = ViewBindings.findChildViewById(rootView, id);
      if (groupSummary == null) {
        break missingId;
      }

      return new ProductGroupBinding((RelativeLayout) rootView, productImage, groupTitle,
          firstDetailText, secondDetailText, thirdDetailText, fourthDetailText, fifthDetailText,
          productInfo, groupNote, productContent, groupSummary);
    }
    // getResourceName resolves the numeric ID through the root's Resources, giving a readable name
    // for the message instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
