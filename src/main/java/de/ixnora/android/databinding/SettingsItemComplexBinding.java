/*
 * Holds typed references to the views of the settings_item_complex layout: a title, two icons, a
 * subtitle, a value text and a switch inside a ConstraintLayout root. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up every child by ID and builds the instance through the private
 * constructor. All references are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SettingsItemComplexBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView settingsItemIcon;

    public final ImageView secondIcon;

    public final TextView subtitleText;

    public final SwitchCompat switchButton;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * The parameter order differs from the field order above, so bind must pass the views by
     * position in exactly this order. Swapping two arguments of the same type, such as the two
     * ImageViews, would still compile and would quietly put each view in the wrong field.
     */
    private SettingsItemComplexBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage, ImageView secondIcon, TextView subtitleText, TextView valueText, SwitchCompat toggleSwitch) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.settingsItemIcon = iconImage;
        this.secondIcon = secondIcon;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.switchButton = toggleSwitch;
    }

    /**
     * Looks up each required child in a fixed order and returns only when all six are found. id
     * always holds the last ID tried, so on the first null the exception below names that view.
     * For example, a layout without settingsItemSubtitle fails with that resource name after the
     * title and both icons were found. The root is cast to ConstraintLayout only after every child
     * is found, and any other root type then throws ClassCastException.
     */
    public static SettingsItemComplexBinding bind(View rootView) {
        int id = R.id.settingsItemTitle;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.settingsItemIcon;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.settingsItemSecondIcon;
                ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = R.id.settingsItemSubtitle;
                    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.settingsItemValue;
                        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            id = R.id.settingsItemSwitch;
                            SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
                            if (switchCompat != null) {
                                return new SettingsItemComplexBinding((ConstraintLayout)rootView, textView, imageView, imageView2, textView2, textView3, switchCompat);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SettingsItemComplexBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates with attachToRoot false, so the container only supplies layout parameters, then
     * attaches the view itself when asked. attachToParent true needs a non-null container, or
     * addView throws.
     */
    public static SettingsItemComplexBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.settings_item_complex, container, false);
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

        /**
         * Narrows the View return type of ViewBinding to the concrete root type.
         */
        @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
