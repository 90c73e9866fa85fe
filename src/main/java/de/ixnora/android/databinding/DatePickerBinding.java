/*
 * Wraps a layout whose root is itself a DatePicker and binds no child views, so bind only checks
 * and casts the root.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

/**
 * Provides fixed access to the views within the layout {@code R.layout.date_picker}.
 */
public final class DatePickerBinding implements ViewBinding {
   private final DatePicker rootView;

   private DatePickerBinding(DatePicker rootView) {
      this.rootView = rootView;
   }

   @Override
   public DatePicker getRoot() {
      return rootView;
   }

   public static DatePickerBinding bind(View rootView) {
      // With no child lookups that could fail, this explicit check is the only thing that rejects
      // a null root. A non-null root of another type fails the cast with ClassCastException.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new DatePickerBinding((DatePicker) rootView);
   }

   public static DatePickerBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DatePickerBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.date_picker, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
