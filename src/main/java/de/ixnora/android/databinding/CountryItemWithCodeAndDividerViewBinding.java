/*
 * Exposes a country row laid out in a RelativeLayout that carries a country name, a secondary code
 * text and an image. bind resolves the three children by ID in the order secondary text, country
 * text, image, and returns a binding only if all of them exist. A missing child ends in a
 * NullPointerException naming its resource. The inflate overloads inflate the layout first and
 * always route the root through bind.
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
 * {@code R.layout.country_item_with_code_and_divider_view}.
 */
public final class CountryItemWithCodeAndDividerViewBinding implements ViewBinding {
   private final RelativeLayout relativeLayout;

   public final TextView textView;

   public final TextView codeTextView;

   public final ImageView imageView;

   private CountryItemWithCodeAndDividerViewBinding(RelativeLayout relativeLayout,
       TextView textView, TextView codeTextView, ImageView imageView) {
      this.relativeLayout = relativeLayout;
      this.textView = textView;
      this.codeTextView = codeTextView;
      this.imageView = imageView;
   }

   @Override
   public RelativeLayout getRoot() {
      return relativeLayout;
   }

   /**
    * The secondary-text ID feeds codeTextView and the country-text ID feeds textView. Keep this
    * pairing if the IDs or fields are renamed.
    */
   public static CountryItemWithCodeAndDividerViewBinding bind(View rootView) {
      // id is reassigned before every lookup, so it holds the ID whose lookup failed when control
      // leaves the labeled block.
      int id;
      missingId: {
         id = R.id.countrySecondaryText;
         TextView codeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (codeTextView != null) {
            id = R.id.countryText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
               id = R.id.countryImage;
               ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
               if (imageView != null) {
                  // The constructor takes text, code text, image, which differs from the lookup
                  // order. The cast assumes the layout's root is a RelativeLayout.
                  return new CountryItemWithCodeAndDividerViewBinding((RelativeLayout) rootView, textView, codeTextView, imageView);
               }
            }
         }
         break missingId;
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static CountryItemWithCodeAndDividerViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CountryItemWithCodeAndDividerViewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached so it picks up parent's layout parameters. addView runs
      // only when attachToParent is true, and then parent must be non-null.
      View root = inflater.inflate(R.layout.country_item_with_code_and_divider_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
