/*
 * Wraps the settings_item_simple layout, whose root is itself a single TextView, so the binding
 * exposes that one view twice: as the root and as textView.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.ixnora.android.R;

public final class SettingsItemSimpleBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView textView;

    private SettingsItemSimpleBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * No child lookup happens here. The root is only cast to TextView, so a null root throws
     * NullPointerException with the message rootView, and any other view type throws
     * ClassCastException.
     */
    public static SettingsItemSimpleBinding bind(View rootView) {
        if (rootView != null) {
            TextView textView = (TextView)rootView;
            return new SettingsItemSimpleBinding(textView, textView);
        } else {
            throw new NullPointerException("rootView");
        }
    }

    public static SettingsItemSimpleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflate call never attaches, so the view is added to container at most once, by the
     * explicit addView. Passing attachToParent true with a null container makes addView throw.
     */
    public static SettingsItemSimpleBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.settings_item_simple, container, false);
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

        @Override
    public TextView getRoot() {
        return rootView;
    }
}
