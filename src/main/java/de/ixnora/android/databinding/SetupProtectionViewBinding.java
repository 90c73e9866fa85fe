/*
 * Binds the setup_protection_view layout, a CoordinatorLayout root containing a nested
 * CoordinatorLayout, an EnterPasswordView, a next button, a scroll view, a content layout and a
 * toolbar. Callers inflate through either inflate overload or bind an existing view. bind resolves
 * all six children by ID and fails on the first missing one, so a returned binding never holds a
 * null field.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.widget.EnterPasswordView;

import de.ixnora.android.R;

public final class SetupProtectionViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * This button is bound from R.id.protectionNextButton, not the R.id.nextButton used by the
     * email and facility bindings. A layout that gives the button the nextButton ID would
     * therefore fail bind.
     */
    public final AppCompatButton nextButton;

    public final EnterPasswordView passwordView;

    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * bind passes the views by position in this order, which differs from the field order above.
     */
    private SetupProtectionViewBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, EnterPasswordView passwordView, AppCompatButton nextButton, ScrollView scrollView, LinearLayout contentLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.passwordView = passwordView;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    /**
     * Checks coordinatorLayout, passwordView, protectionNextButton, scrollView, contentLayout and
     * toolbar in that order, keeping the current ID in id so the exception names the absent view.
     * For example, if passwordView is missing, the button and the later IDs are never looked up. A
     * root that is not a CoordinatorLayout throws ClassCastException only once all six children
     * are found.
     */
    public static SetupProtectionViewBinding bind(View rootView) {
        int id = R.id.coordinatorLayout;
        CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
        if (coordinatorLayout != null) {
            id = R.id.passwordView;
            EnterPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView != null) {
                id = R.id.protectionNextButton;
                AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.scrollView;
                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        id = R.id.contentLayout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                return new SetupProtectionViewBinding((CoordinatorLayout)rootView, coordinatorLayout, passwordView, button, scrollView, linearLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SetupProtectionViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The layout is inflated against container for its layout parameters but is not attached.
     * Attachment happens only through addView when attachToParent is true, and that needs a
     * non-null container.
     */
    public static SetupProtectionViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.setup_protection_view, container, false);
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
