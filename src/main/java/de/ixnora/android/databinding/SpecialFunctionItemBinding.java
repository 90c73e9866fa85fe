/*
 * Binds the special_function_item layout: a LinearLayout row with a text label and a radio button.
 * Inflating and binding an existing view both go through bind, which requires both children.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SpecialFunctionItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioButton radioButton;

    public final TextView textView;

    /**
     * The text comes before the radio button here, the reverse of the field order, and bind passes
     * them by position.
     */
    private SpecialFunctionItemBinding(LinearLayout rootView, TextView textView, RadioButton radioButton) {
        this.rootView = rootView;
        this.textView = textView;
        this.radioButton = radioButton;
    }

    /**
     * Looks up the text first, then the radio button. If the text is missing, the radio button is
     * never searched and the message names specialFunctionText. The root is cast to LinearLayout
     * only after both children are found.
     */
    public static SpecialFunctionItemBinding bind(View rootView) {
        int id = R.id.specialFunctionText;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.specialFunctionRadio;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null) {
                return new SpecialFunctionItemBinding((LinearLayout)rootView, textView, radioButton);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SpecialFunctionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflate call never attaches. attachToParent true adds the row once and needs a non-null
     * container.
     */
    public static SpecialFunctionItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.special_function_item, container, false);
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

        @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
