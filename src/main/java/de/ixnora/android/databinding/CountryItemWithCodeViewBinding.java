/*
 * Resolves the RelativeLayout root of a country row, plus its name text, code text and image, into
 * one object with final fields. Callers get a binding either from inflate, which inflates and then
 * binds, or by passing an already inflated root to bind. Any absent child stops binding with a
 * NullPointerException that names its resource.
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
 * Provides fixed access to the views within the layout {@code R.layout.country_item_with_code_view}.
 */
public final class CountryItemWithCodeViewBinding implements ViewBinding {
   private final RelativeLayout relativeLayout;

   public final TextView textView;

   public final TextView codeTextView;

   public final ImageView imageView;

   private CountryItemWithCodeViewBinding(RelativeLayout relativeLayout,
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
    * Each null check guards the next lookup, so no later ID is searched once one fails, and the
    * error reports only that first failure.
    */
   public static CountryItemWithCodeViewBinding bind(View rootView) {
      int id;
      missingId: {
         // countrySecondaryText backs codeTextView while countryText backs textView, as in the
         // other country rows.
         id = R.id.countrySecondaryText;
         TextView codeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (codeTextView != null) {
            id = R.id.countryText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
               id = R.id.countryImage;
               ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
               if (imageView != null) {
                  return new CountryItemWithCodeViewBinding((RelativeLayout) rootView, textView, codeTextView, imageView);
               }
            }
         }
         break missingId;
      }
      // getResourceName turns the numeric ID into its resource name for the message. It throws
      // Resources.NotFoundException if the ID is not a known resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The single-argument form passes a null parent and false, so the root gets no container layout
    * parameters and is never attached.
    */
   public static CountryItemWithCodeViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CountryItemWithCodeViewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.country_item_with_code_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
