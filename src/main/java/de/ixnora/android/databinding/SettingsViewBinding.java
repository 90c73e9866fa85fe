/*
 * Binds the settings_view layout, a CoordinatorLayout that holds a toolbar and five text views for
 * a title, summary, value, description and footer. Either inflate overload loads the layout and
 * hands the root to bind. bind resolves each child by ID and fails on the first one missing. The
 * finished binding exposes the views as final public fields and the root through getRoot.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SettingsViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final TextView descriptionText;

    public final TextView footerText;

    public final TextView summaryText;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * bind passes the views by position in this parameter order, which differs from the field
     * order above. Every argument except the toolbar is a TextView, so a swapped argument would
     * still compile.
     */
    private SettingsViewBinding(CoordinatorLayout rootView, TextView titleText, TextView summaryText, TextView valueText, TextView descriptionText, Toolbar toolbar, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    /**
     * Checks the IDs in the order title, summary, value, description, toolbar, footer. id is
     * overwritten before each lookup, so the thrown message names the first absent view. For
     * example, a layout missing only settingsFooter fails after five successful lookups, with that
     * name. The toolbar uses R.id.toolbar, the same ID several other bindings here look up.
     */
    public static SettingsViewBinding bind(View rootView) {
        int id = R.id.settingsTitle;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.settingsSummary;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                id = R.id.settingsValue;
                TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                if (textView3 != null) {
                    id = R.id.settingsDescription;
                    TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                    if (textView4 != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = R.id.settingsFooter;
                            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                            if (textView5 != null) {
                                return new SettingsViewBinding((CoordinatorLayout)rootView, textView, textView2, textView3, textView4, toolbar, textView5);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * With a null parent, LayoutInflater does not apply the layout_ attributes on the root of the
     * XML, so the root starts without layout parameters.
     */
    public static SettingsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static SettingsViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.settings_view, container, false);
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

        @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
