/*
 * Binds the product_item layout, a RelativeLayout root with fourteen required children: three
 * ImageViews, eight TextViews, two LinearLayouts and a FrameLayout. Every inflate path ends in
 * bind, which resolves the fourteen children one by one. It constructs the binding only once all
 * are present, so code using it can read every field without null checks. A missing child aborts
 * with a NullPointerException whose message carries that child's resource name.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

/**
 * Each instance holds references into exactly one inflated hierarchy, since all fields are final.
 * Binding a second view requires a new instance from bind.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemSecondaryImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView productInfo;

  @NonNull
  public final LinearLayout itemDetails;

  /**
   * A FrameLayout here, whereas ProductGroupBinding expects a LinearLayout under the same
   * product_content ID. Changing either layout's class must be mirrored in that layout's own
   * binding.
   */
  @NonNull
  public final FrameLayout productContent;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final TextView firstItemValue;

  @NonNull
  public final TextView secondItemValue;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView firstItemLabel;

  @NonNull
  public final TextView secondItemLabel;

  /**
   * Takes fifteen views, the root plus fourteen children, in the same order bind resolves them.
   * All are non-null because bind returns early on any null.
   */
  private ProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage,
      @NonNull ImageView itemSecondaryImage, @NonNull TextView itemTitle,
      @NonNull TextView itemSubtitle, @NonNull TextView productInfo,
      @NonNull LinearLayout itemDetails, @NonNull FrameLayout productContent,
      @NonNull LinearLayout itemContent, @NonNull TextView firstItemValue,
      @NonNull TextView secondItemValue, @NonNull ImageView itemIcon,
      @NonNull TextView itemDescription, @NonNull TextView firstItemLabel,
      @NonNull TextView secondItemLabel) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemSecondaryImage = itemSecondaryImage;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.productInfo = productInfo;
    this.itemDetails = itemDetails;
    this.productContent = productContent;
    this.itemContent = itemContent;
    this.firstItemValue = firstItemValue;
    this.secondItemValue = secondItemValue;
    this.itemIcon = itemIcon;
    this.itemDescription = itemDescription;
    this.firstItemLabel = firstItemLabel;
    this.secondItemLabel = secondItemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the root unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, which is always the case for the one-argument
      // overload. When true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the labeled block can name the
    // missing child.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_secondary_image;
      ImageView itemSecondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondaryImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      // product_info is fifth in the lookup order. If it and a later child are both absent, only
      // product_info is reported, because the break happens at the first failure.
      id = R.id.product_info;
      TextView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.item_details;
      LinearLayout itemDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemDetails == null) {
        break missingId;
      }

      id = R.id.product_content;
      FrameLayout productContent = ViewBindings.findChildViewById(rootView, id);
      if (productContent == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.first_item_value;
      TextView firstItemValue = ViewBindings.findChildViewById(rootView, id);
      if (firstItemValue == null) {
        break missingId;
      }

      id = R.id.second_item_value;
      TextView secondItemValue = ViewBindings.findChildViewById(rootView, id);
      if (secondItemValue == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.first_item_label;
      TextView firstItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstItemLabel == null) {
        break missingId;
      }

      id = R.id.second_item_label;
      TextView secondItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondItemLabel == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The cast requires the root to be a RelativeLayout;
      // otherwise a ClassCastException is thrown instead of the missing-view exception.
      return new ProductItemBinding((RelativeLayout) rootView, itemImage, itemSecondaryImage,
          itemTitle, itemSubtitle, productInfo, itemDetails, productContent, itemContent,
          firstItemValue, secondItemValue, itemIcon, itemDescription, firstItemLabel,
          secondItemLabel);
    }
    // Example: a layout without second_item_label passes thirteen lookups and leaves id at
    // R.id.second_item_label. The exception message then ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
