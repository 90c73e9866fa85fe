/*
 * Binds the person_list_view screen, rooted in a CoordinatorLayout, to a floating action button,
 * layout containers, a fast-scroll recycler view, an image, a toolbar and a nested binding for the
 * filter selector. inflate builds the tree and passes it to bind. bind resolves eight ids in order
 * and wraps the filter selector view in its own binding before continuing. The private constructor
 * runs only after every lookup succeeds.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

public final class PersonListViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Holds a FilterSelectorViewBinding rather than a View, so the selector's children are reached
     * through that binding.
     */
    @NonNull
    public final FilterSelectorViewBinding filterSelector;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Toolbar toolbar;

    private PersonListViewBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
            @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
            @NonNull FilterSelectorViewBinding filterSelector, @NonNull FrameLayout frameLayout,
            @NonNull FastScrollRecyclerView recyclerView, @NonNull ImageView image,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fab = fab;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.filterSelector = filterSelector;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.image = image;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is left detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the inflated root, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.person_list_view, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonListViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Only a break reaches the exception below, and id then names the lookup that failed.
        missingId: {
            id = R.id.person_list_fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.person_list_linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.person_list_relative_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.person_list_filter_selector;
            // Kept as a plain View because it is passed to FilterSelectorViewBinding.bind instead
            // of being stored directly.
            View filterSelector = ViewBindings.findChildViewById(rootView, id);
            if (filterSelector == null) {
                break missingId;
            }
            // The nested bind runs before the frame layout, recycler view, image and toolbar are
            // looked up, so anything it throws happens ahead of those checks.
            FilterSelectorViewBinding binding_filterSelector = FilterSelectorViewBinding.bind(filterSelector);

            id = R.id.person_list_frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.person_list_recycler_view;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.person_list_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The unprefixed toolbar id is also read by PersonDetailViewBinding. Each lookup stays
            // under its own root.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after all eight lookups, so a root
            // of another class fails with ClassCastException at the end.
            return new PersonListViewBinding((CoordinatorLayout) rootView, fab, linearLayout, relativeLayout,
                    binding_filterSelector, frameLayout, recyclerView, image, toolbar);
        }
        // Example: if person_list_image is absent, id holds that id at the break, the toolbar
        // lookup is skipped, and the message names person_list_image as a package:type/entry
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
