/*
 * Wraps a layout whose only bound view is its LinearLayout root. inflate inflates the layout, and
 * bind casts the root without looking up any children.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

/**
 * Provides fixed access to the views within the layout
 * {@code R.layout.deactivate_bluetooth_layout}.
 */
public final class DeactivateBluetoothLayoutBinding implements ViewBinding {
   private final LinearLayout rootView;

   private DeactivateBluetoothLayoutBinding(LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * A null input throws NullPointerException with the message rootView. Otherwise the only
    * requirement is that the root be a LinearLayout.
    */
   public static DeactivateBluetoothLayoutBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new DeactivateBluetoothLayoutBinding((LinearLayout) rootView);
   }

   public static DeactivateBluetoothLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DeactivateBluetoothLayoutBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // parent is used here only for layout parameters. Attachment happens through addView when
      // attachToParent is true, so a null parent must come with false.
      View root = inflater.inflate(R.layout.deactivate_bluetooth_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
