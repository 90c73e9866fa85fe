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

import res.ViewIds;
import res.LayoutIds;

/**
 * Holds the password protection setup screen views; its button uses its own protectionNextButton
 * ID, not the shared next-button ID.
 */
public final class SetupProtectionViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    public final AppCompatButton nextButton;

    public final EnterPasswordView passwordView;

    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    private SetupProtectionViewBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, EnterPasswordView passwordView, AppCompatButton nextButton, ScrollView scrollView, LinearLayout contentLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.passwordView = passwordView;
        this.nextButton = nextButton;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    public static SetupProtectionViewBinding bind(View rootView) {
        // Each step overwrites id before its lookup, keeping the error message tied to the first
        // absent view.
        int id = ViewIds.coordinatorLayout;
        CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
        if (coordinatorLayout != null) {
            id = ViewIds.passwordView;
            // The view under the password ID must be an EnterPasswordView for this assignment to
            // succeed.
            EnterPasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView != null) {
                // This screen looks up protectionNextButton; a layout with only the shared
                // next-button ID fails here.
                id = ViewIds.protectionNextButton;
                AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = ViewIds.scrollView;
                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        id = ViewIds.contentLayout;
                        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout != null) {
                            id = ViewIds.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The root must be a CoordinatorLayout; the cast is done only
                                // after all six children were found.
                                return new SetupProtectionViewBinding((CoordinatorLayout)rootView, coordinatorLayout, passwordView, button, scrollView, linearLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }

        // Only reached on a missing child; the resource name of that child's ID is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SetupProtectionViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static SetupProtectionViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // attachToParent is forced false for inflate so the view is added to the container once at
        // most.
        View rootView = inflater.inflate(LayoutIds.setupProtectionView, container, false);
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
