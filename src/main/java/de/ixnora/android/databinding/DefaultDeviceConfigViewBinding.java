/*
 * Gives typed access to a device configuration screen. Its CoordinatorLayout root holds a name
 * field with its TextInputLayout, a SwitchMaterial, a save Button, a scanRssi field with its
 * TextInputLayout, and a Toolbar. bind looks up these seven views in that order and builds the
 * binding only if all are found; otherwise it throws a NullPointerException naming the first
 * missing ID. inflate inflates the layout, optionally adds it to a parent and then binds it.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

/**
 * Provides fixed access to the views within the layout
 * {@code R.layout.default_device_config_view}.
 */
public final class DefaultDeviceConfigViewBinding implements ViewBinding {
   private final CoordinatorLayout rootView;

   /**
    * The field and its TextInputLayout are both required IDs, so dropping either from the layout
    * makes bind throw.
    */
   public final TextInputEditText name;

   public final TextInputLayout nameInputLayout;

   public final SwitchMaterial permanentDevice;

   public final Button saveButton;

   public final TextInputEditText scanRssi;

   public final TextInputLayout scanRssiInputLayout;

   public final Toolbar toolbar;

   /**
    * Several parameters share a type: two TextInputEditText and two TextInputLayout. bind must
    * pass them in exactly this order, because a swap would still compile and cross the name and
    * scanRssi fields.
    */
   private DefaultDeviceConfigViewBinding(CoordinatorLayout rootView,
       TextInputEditText name, TextInputLayout nameInputLayout,
       SwitchMaterial permanentDevice, Button saveButton,
       TextInputEditText scanRssi, TextInputLayout scanRssiInputLayout,
       Toolbar toolbar) {
      this.rootView = rootView;
      this.name = name;
      this.nameInputLayout = nameInputLayout;
      this.permanentDevice = permanentDevice;
      this.saveButton = saveButton;
      this.scanRssi = scanRssi;
      this.scanRssiInputLayout = scanRssiInputLayout;
      this.toolbar = toolbar;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   /**
    * Example: if the layout defines name, nameInputLayout and permanentDevice but not saveButton,
    * the fourth lookup returns null. scanRssi and the later IDs are never searched, and the
    * message names saveButton.
    */
   public static DefaultDeviceConfigViewBinding bind(View rootView) {
      int id;
      missingId: {
         id = R.id.name;
         TextInputEditText name = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
         if (name != null) {
            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout != null) {
               id = R.id.permanentDevice;
               SwitchMaterial permanentDevice = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
               if (permanentDevice != null) {
                  id = R.id.saveButton;
                  Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
                  if (saveButton != null) {
                     id = R.id.scanRssi;
                     TextInputEditText scanRssi = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                     if (scanRssi != null) {
                        id = R.id.scanRssiInputLayout;
                        TextInputLayout scanRssiInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (scanRssiInputLayout != null) {
                           id = R.id.toolbar;
                           Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                           if (toolbar != null) {
                              // The cast requires a CoordinatorLayout root, and it runs only after
                              // every child has been found.
                              return new DefaultDeviceConfigViewBinding((CoordinatorLayout) rootView, name,
                                  nameInputLayout, permanentDevice, saveButton, scanRssi,
                                  scanRssiInputLayout, toolbar);
                           }
                        }
                     }
                  }
               }
            }
         }
         break missingId;
      }
      // id still holds the ID whose lookup returned null, because each assignment happens just
      // before its lookup and the chain stops at the first null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static DefaultDeviceConfigViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DefaultDeviceConfigViewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflates unattached so that parent supplies layout parameters, then adds the root only
      // when attachToParent is true. bind runs after the add, so a bind failure leaves the view in
      // parent.
      View root = inflater.inflate(R.layout.default_device_config_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
