/*
 * Binds the special_transponders_list_view layout, a CoordinatorLayout root with a toolbar and a
 * RecyclerView. bind resolves the toolbar, then the list, and builds the binding only when both
 * exist. The inflate overloads load the layout and delegate to bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SpecialTranspondersListViewBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Found by R.id.transpondersList. bind only locates this view; nothing here sets an adapter or
     * a layout manager on it.
     */
    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    private SpecialTranspondersListViewBinding(CoordinatorLayout rootView, Toolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    /**
     * The toolbar is checked first, so a layout missing both views reports R.id.toolbar. With only
     * transpondersList absent, the message names that ID instead.
     */
    public static SpecialTranspondersListViewBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.transpondersList;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new SpecialTranspondersListViewBinding((CoordinatorLayout)rootView, toolbar, recyclerView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SpecialTranspondersListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * A true attachToParent adds the root to container once, through addView, and needs a non-null
     * container.
     */
    public static SpecialTranspondersListViewBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.special_transponders_list_view, container, false);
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
