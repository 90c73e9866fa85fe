/*
 * Binds a country row whose RelativeLayout root holds a country name text and an image, and
 * exposes both as public final fields. bind checks the name text first, then the image, and throws
 * a NullPointerException naming the first one it cannot find. The inflate overloads inflate the
 * layout and defer to bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

/**
 * Provides fixed access to the views within the layout
 * {@code R.layout.country_item_with_divider_view}.
 */
public final class CountryItemWithDividerViewBinding implements ViewBinding {
   private final RelativeLayout relativeLayout;

   public final TextView textView;

   public final ImageView imageView;

   private CountryItemWithDividerViewBinding(RelativeLayout relativeLayout,
       TextView textView, ImageView imageView) {
      this.relativeLayout = relativeLayout;
      this.textView = textView;
      this.imageView = imageView;
   }

   @Override
   public RelativeLayout getRoot() {
      return relativeLayout;
   }

   /**
    * For a root lacking countryText, the image is never searched and the message names
    * countryText.
    */
   public static CountryItemWithDividerViewBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.countryText;
         TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textView != null) {
            id = R.id.countryImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
               return new CountryItemWithDividerViewBinding((RelativeLayout) rootView, textView, imageView);
            }
         }
         break missingId;
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static CountryItemWithDividerViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CountryItemWithDividerViewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches directly. When attachToParent is true, the root is added with
      // addView before bind checks its children, so a bind failure leaves the view already in
      // parent.
      View root = inflater.inflate(R.layout.country_item_with_divider_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
