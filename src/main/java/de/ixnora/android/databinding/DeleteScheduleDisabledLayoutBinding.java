/*
 * Binds a FrameLayout root and one required TextView found under deleteScheduleDisabledText.
 * inflate inflates the layout and hands it to bind, which throws a NullPointerException naming
 * that ID when the text is absent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

/**
 * Provides fixed access to the views within the layout
 * {@code R.layout.delete_schedule_disabled_layout}.
 */
public final class DeleteScheduleDisabledLayoutBinding implements ViewBinding {
   private final FrameLayout rootView;

   /**
    * Bound from the ID deleteScheduleDisabledText, even though the field is named textView.
    */
   public final TextView textView;

   private DeleteScheduleDisabledLayoutBinding(FrameLayout rootView,
       TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * With a single child, the labeled block holds one check: a found text returns the binding, and
    * anything else breaks out to the error path.
    */
   public static DeleteScheduleDisabledLayoutBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.deleteScheduleDisabledText;
         TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textView != null) {
            return new DeleteScheduleDisabledLayoutBinding((FrameLayout) rootView, textView);
         }
         break missingId;
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * No parent is passed, so the root stays detached and receives no container layout parameters.
    */
   public static DeleteScheduleDisabledLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DeleteScheduleDisabledLayoutBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.delete_schedule_disabled_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
