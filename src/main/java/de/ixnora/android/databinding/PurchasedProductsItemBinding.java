/*
 * Binds the purchased_products_item layout: a LinearLayout root with an inner content
 * LinearLayout, name and price texts, an icon image and a status text. Both inflate variants
 * create the views from resources and delegate to bind, and bind can also be given a view tree
 * inflated elsewhere. An instance exists only if all five children were found, so its public
 * fields never hold null.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class PurchasedProductsItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; the layout's outermost element must therefore
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PurchasedProductsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull ImageView iconImage, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.iconImage = iconImage;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedProductsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedProductsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it; when attachToParent is true the root is added below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.purchased_products_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedProductsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in field order and the first failure breaks out; if both the name and the icon
    // are missing, the message names purchased_product_name_text.
    missingId: {
      // findChildViewById searches the views under rootView, so this id must belong to an inner
      // LinearLayout, a separate view from the root that getRoot returns.
      id = R.id.purchased_product_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.purchased_product_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.purchased_product_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.purchased_product_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.purchased_product_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The children are known to be non-null here; only the root cast can still fail.
      return new PurchasedProductsItemBinding((LinearLayout) rootView, contentLayout, nameText,
          priceText, iconImage, statusText);
    }
    // id still holds the lookup that failed, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
