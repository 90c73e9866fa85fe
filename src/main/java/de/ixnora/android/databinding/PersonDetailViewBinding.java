/*
 * Binds the person_detail_view layout, whose root is a CoordinatorLayout, to twenty-seven typed
 * fields. These cover the toolbar parts, text and image views, two sync views, a fast-scroll
 * recycler view and a FAB menu. inflate builds the tree and forwards it to bind, and bind may also
 * be called on a tree built elsewhere. bind walks the ids one by one and reaches the private
 * constructor only when every lookup succeeded, so each public field is non-null for the life of
 * the binding. The fields are final and assigned only in the constructor.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.ui.screen.widget.SyncView;
import de.ixnora.android.ui.screen.widget.fab.FabMenuView;

import de.ixnora.android.R;

public final class PersonDetailViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Read from person_detail_sync_view1, while syncView2 comes from person_detail_sync_view2.
     */
    @NonNull
    public final SyncView syncView1;

    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * Filled from person_image_primary, an id the person list item layout also uses. The lookup
     * searches only under this root, so the two layouts do not collide.
     */
    @NonNull
    public final ImageView image2;

    /**
     * Filled from person_image_secondary, also shared with the person list item layout.
     */
    @NonNull
    public final ImageView image3;

    @NonNull
    public final FastScrollRecyclerView recyclerView;

    @NonNull
    public final FabMenuView fabMenu;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    @NonNull
    public final ImageView image4;

    /**
     * Filled from person_field_primary. bind casts the found view to ImageView, so this layout
     * must hold an ImageView under that id.
     */
    @NonNull
    public final ImageView image5;

    /**
     * Filled from person_field_secondary and cast to AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView textView5;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ImageView image7;

    @NonNull
    public final FrameLayout frameLayout1;

    @NonNull
    public final TextView textView6;

    /**
     * Found under the unprefixed id toolbar, which PersonListViewBinding also reads from its own
     * root.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final SyncView syncView2;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final ImageView image8;

    /**
     * Takes the root and the twenty-seven children in the same order bind finds them. Only bind
     * calls it.
     */
    private PersonDetailViewBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView image1,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView1, @NonNull TextView textView2, @NonNull SyncView syncView1,
            @NonNull LinearLayout linearLayout3, @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull FastScrollRecyclerView recyclerView, @NonNull FabMenuView fabMenu,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull ImageView image4, @NonNull ImageView image5, @NonNull AppCompatTextView textView5,
            @NonNull ImageView image6, @NonNull ImageView image7, @NonNull FrameLayout frameLayout1,
            @NonNull TextView textView6, @NonNull Toolbar toolbar, @NonNull TextView textView7,
            @NonNull SyncView syncView2, @NonNull FrameLayout frameLayout2, @NonNull ImageView image8) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.image1 = image1;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.syncView1 = syncView1;
        this.linearLayout3 = linearLayout3;
        this.image2 = image2;
        this.image3 = image3;
        this.recyclerView = recyclerView;
        this.fabMenu = fabMenu;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.image4 = image4;
        this.image5 = image5;
        this.textView5 = textView5;
        this.image6 = image6;
        this.image7 = image7;
        this.frameLayout1 = frameLayout1;
        this.textView6 = textView6;
        this.toolbar = toolbar;
        this.textView7 = textView7;
        this.syncView2 = syncView2;
        this.frameLayout2 = frameLayout2;
        this.image8 = image8;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout itself, narrowing the ViewBinding return type so callers
        // need no cast.
        return rootView;
    }

    @NonNull
    public static PersonDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: inflates with no parent, so the root gets no parent-derived layout
        // params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonDetailViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. Attachment happens below, so the root handed to bind
        // is always the inflated view rather than the parent the inflater would otherwise return.
        View root = inflater.inflate(R.layout.person_detail_view, parent, false);
        // Requires a non-null parent when true; with a null parent the addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonDetailViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Leaving this labeled block by break is the only way to reach the error path below, while
        // success returns from inside it.
        missingId: {
            id = R.id.person_detail_action_button;
            // findChildViewById is generic, so the value is cast to Button at this assignment. A
            // different view class under this id raises ClassCastException rather than the
            // missing-view error.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.person_detail_collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.person_detail_image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.person_detail_linear_layout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.person_detail_linear_layout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.person_detail_text_view1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.person_detail_text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.person_detail_sync_view1;
            SyncView syncView1 = ViewBindings.findChildViewById(rootView, id);
            if (syncView1 == null) {
                break missingId;
            }

            id = R.id.person_detail_linear_layout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.person_image_primary;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.person_image_secondary;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.person_detail_recycler_view;
            FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.person_detail_fab_menu;
            FabMenuView fabMenu = ViewBindings.findChildViewById(rootView, id);
            if (fabMenu == null) {
                break missingId;
            }

            id = R.id.person_detail_text_view3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.person_detail_text_view4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.person_detail_image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.person_field_primary;
            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.person_field_secondary;
            AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.person_detail_image6;
            ImageView image6 = ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            id = R.id.person_detail_image7;
            ImageView image7 = ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }

            id = R.id.person_detail_frame_layout1;
            FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout1 == null) {
                break missingId;
            }

            id = R.id.person_detail_text_view6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            // Reassigning id before every lookup is what makes the message name the right view.
            // Without it, a missing toolbar would be reported under the previous id.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.person_detail_text_view7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.person_detail_sync_view2;
            SyncView syncView2 = ViewBindings.findChildViewById(rootView, id);
            if (syncView2 == null) {
                break missingId;
            }

            id = R.id.person_detail_frame_layout2;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.person_detail_image8;
            ImageView image8 = ViewBindings.findChildViewById(rootView, id);
            if (image8 == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after all twenty-seven views were
            // found. A root of another class therefore fails with ClassCastException at the very
            // end.
            return new PersonDetailViewBinding((CoordinatorLayout) rootView, actionButton, collapsingToolbar,
                    image1, linearLayout1, linearLayout2, textView1, textView2, syncView1, linearLayout3,
                    image2, image3, recyclerView, fabMenu, textView3, textView4, image4, image5, textView5,
                    image6, image7, frameLayout1, textView6, toolbar, textView7, syncView2, frameLayout2,
                    image8);
        }
        // Worked case: every view up to the fab menu exists but person_detail_text_view3 is
        // missing. id holds that id at the break, the thirteen lookups after it are skipped, and
        // getResourceName turns it into the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
