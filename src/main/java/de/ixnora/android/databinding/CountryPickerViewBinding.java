/*
 * Gives typed access to the country picker layout: a LinearLayout root holding a content
 * LinearLayout, an EditText and a FastScrollRecyclerView. bind requires all three children and
 * searches for the list first, then the content layout, then the input. It fails with a
 * NullPointerException that names the first missing ID. The inflate overloads inflate the layout
 * and pass the root to bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

/**
 * Instances are made only by bind, and only once every field's view has been found, so the public
 * fields are never null.
 */
public final class CountryPickerViewBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final FastScrollRecyclerView recyclerView;

   public final LinearLayout contentLayout;

   public final EditText editText;

   private CountryPickerViewBinding(LinearLayout rootView,
       FastScrollRecyclerView recyclerView,
       LinearLayout contentLayout, EditText editText) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.contentLayout = contentLayout;
      this.editText = editText;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static CountryPickerViewBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.countryList;
         FastScrollRecyclerView recyclerView = (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerView != null) {
            id = R.id.countryPickerContent;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
               id = R.id.countryPickerInput;
               EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
               if (editText != null) {
                  // The cast requires the inflated root to be a LinearLayout. Any other root type
                  // fails with ClassCastException after all three children were found.
                  return new CountryPickerViewBinding((LinearLayout) rootView, recyclerView,
                      contentLayout, editText);
               }
            }
         }
         break missingId;
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static CountryPickerViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static CountryPickerViewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // With attachToParent true and a null parent, addView throws a NullPointerException after
      // the view has already been inflated.
      View root = inflater.inflate(R.layout.country_picker_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
