/*
 * Binds the setup_enter_email_view layout. Its CoordinatorLayout root holds a toolbar, a scroll
 * view with a content layout, an EnterEmailView, a next button and a second CoordinatorLayout
 * found by ID. The inflate overloads load the layout and pass its root to bind. bind resolves the
 * six children in sequence and builds the binding only when all of them exist.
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

import de.ixnora.android.ui.screen.widget.email.EnterEmailView;

import de.ixnora.android.R;

public final class SetupEnterEmailViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * This is a separate field from rootView, even though both are CoordinatorLayouts. It is
     * looked up by R.id.coordinatorLayout among the root's descendants, while rootView is the root
     * itself, cast.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final EnterEmailView emailView;

    public final LinearLayout contentLayout;

    public final AppCompatButton nextButton;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * Arguments are matched by position. bind passes them in this order, which is not the field
     * order, so any change to the parameter order must be mirrored there.
     */
    private SetupEnterEmailViewBinding(CoordinatorLayout rootView, EnterEmailView emailView, CoordinatorLayout coordinatorLayout, AppCompatButton nextButton, ScrollView scrollView, LinearLayout contentLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.emailView = emailView;
        this.coordinatorLayout = coordinatorLayout;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in the order email view, coordinator layout, next button, scroll view, content
     * layout, toolbar. Because id is updated before every lookup, a layout lacking nextButton
     * throws with that name, and scrollView and the later views are never checked.
     */
    public static SetupEnterEmailViewBinding bind(View rootView) {
        int id = R.id.emailView;
        EnterEmailView emailView = ViewBindings.findChildViewById(rootView, id);
        if (emailView != null) {
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout != null) {
                id = R.id.nextButton;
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
                                return new SetupEnterEmailViewBinding((CoordinatorLayout)rootView, emailView, coordinatorLayout, button, scrollView, linearLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SetupEnterEmailViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * attachToRoot is always false in the inflate call. The view is added to container only by the
     * explicit addView, and only when attachToParent is true; container must then be non-null.
     */
    public static SetupEnterEmailViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.setup_enter_email_view, container, false);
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
