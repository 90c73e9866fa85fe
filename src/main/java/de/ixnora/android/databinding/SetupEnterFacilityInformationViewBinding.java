/*
 * Binds the setup_enter_facility_information_view layout: a CoordinatorLayout root with a nested
 * CoordinatorLayout, an EnterFacilityInfoView, a next button, a scroll view, a content layout and
 * a toolbar. Both inflate overloads end in bind, which finds each child by ID and throws on the
 * first one missing. A returned binding therefore has every field set. It looks up the same
 * coordinatorLayout, nextButton, scrollView, contentLayout and toolbar IDs as the email setup
 * binding.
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

import de.ixnora.android.ui.screen.widget.facility.EnterFacilityInfoView;

import de.ixnora.android.R;

public final class SetupEnterFacilityInformationViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * This is a descendant found by R.id.coordinatorLayout. It is separate from rootView, which is
     * the root cast to CoordinatorLayout.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final EnterFacilityInfoView facilityInfoView;

    public final LinearLayout contentLayout;

    public final AppCompatButton nextButton;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * Unlike the email binding, the coordinator layout comes before the custom view here. bind
     * relies on this exact positional order.
     */
    private SetupEnterFacilityInformationViewBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, EnterFacilityInfoView facilityInfoView, AppCompatButton nextButton, ScrollView scrollView, LinearLayout contentLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.facilityInfoView = facilityInfoView;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    /**
     * The lookup chain starts with coordinatorLayout, so a layout missing several IDs reports only
     * the earliest one in this order. For example, a layout lacking both facilityInfoView and
     * toolbar names facilityInfoView. The root is cast only after every child was found.
     */
    public static SetupEnterFacilityInformationViewBinding bind(View rootView) {
        int id = R.id.coordinatorLayout;
        CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
        if (coordinatorLayout != null) {
            id = R.id.facilityInfoView;
            EnterFacilityInfoView facilityInfoView = ViewBindings.findChildViewById(rootView, id);
            if (facilityInfoView != null) {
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
                                return new SetupEnterFacilityInformationViewBinding((CoordinatorLayout)rootView, coordinatorLayout, facilityInfoView, button, scrollView, linearLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SetupEnterFacilityInformationViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * If attachToParent is true and container is null, addView throws after the layout has already
     * been inflated.
     */
    public static SetupEnterFacilityInformationViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.setup_enter_facility_information_view, container, false);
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
