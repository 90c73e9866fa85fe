/*
 * Gives typed access to the root LinearLayout of a country row and to its text and image children.
 * Either inflate overload inflates the layout and passes the new root to bind. bind resolves each
 * child by ID and builds the binding only once all of them are found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

/**
 * Provides fixed access to the views within the layout {@code R.layout.country_item_view}.
 */
public final class CountryItemViewBinding implements ViewBinding {
   private final LinearLayout linearLayout;

   public final TextView textView;

   public final ImageView imageView;

   private CountryItemViewBinding(LinearLayout linearLayout, TextView textView,
       ImageView imageView) {
      this.linearLayout = linearLayout;
      this.textView = textView;
      this.imageView = imageView;
   }

   @Override
   public LinearLayout getRoot() {
      return linearLayout;
   }

   /**
    * The labeled block lets any failed lookup fall through to one error path. id keeps the ID
    * tried last, so the message names the first missing child, e.g. countryImage when the text
    * exists but the image does not.
    */
   public static CountryItemViewBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.countryText;
         TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textView != null) {
            id = R.id.countryImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
               // A root that is not a LinearLayout fails here with ClassCastException, even though
               // both children were found.
               return new CountryItemViewBinding((LinearLayout) rootView, textView, imageView);
            }
         }
         break missingId;
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static CountryItemViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CountryItemViewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.country_item_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
