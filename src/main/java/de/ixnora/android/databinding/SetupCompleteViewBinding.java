/*
 * Binds the setup_complete_view layout: a RelativeLayout root with a checkbox, an action button
 * and a toolbar. Inflating and binding an existing view both go through bind. bind resolves the
 * three children by ID before the private constructor stores them in final fields.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SetupCompleteViewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button actionButton;

    public final AppCompatCheckBox checkBox;

    public final Toolbar toolbar;

    private SetupCompleteViewBinding(RelativeLayout rootView, AppCompatCheckBox checkBox, Button actionButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    /**
     * The lookups run checkbox, button, toolbar. The first null ends the chain, and the exception
     * names that ID. The root must be a RelativeLayout, or the cast in the return throws
     * ClassCastException, but only after all three children were found.
     */
    public static SetupCompleteViewBinding bind(View rootView) {
        int id = R.id.setupCompleteCheckBox;
        AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (appCompatCheckBox != null) {
            id = R.id.setupCompleteButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    return new SetupCompleteViewBinding((RelativeLayout)rootView, appCompatCheckBox, button, toolbar);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SetupCompleteViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflate call itself never attaches. A true attachToParent adds the root exactly once and
     * requires a non-null container.
     */
    public static SetupCompleteViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.setup_complete_view, container, false);
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

        @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
