/*
 * Binds one person_list_item row, rooted in a ConstraintLayout, to six image views and three text
 * views, plus a container field that is the root itself. inflate builds the row and passes it to
 * bind. bind checks the nine child ids in order and only then calls the private constructor, so no
 * field is ever null.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class PersonListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    /**
     * Not a child view: it is the root, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final ImageView image6;

    /**
     * Only bind calls this, after every argument has been found non-null.
     */
    private PersonListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ConstraintLayout container,
            @NonNull ImageView image4, @NonNull ImageView image5, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView image6) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.container = container;
        this.image4 = image4;
        this.image5 = image5;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.image6 = image6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row has no parent-derived layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the row root that bind expects.
        // A supplied parent still provides layout params.
        View root = inflater.inflate(R.layout.person_list_item, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Any failed lookup breaks out of this block to the exception below, with id naming that
        // lookup.
        missingId: {
            // Shares list_item_image_first and list_item_image_third with the permission row
            // layout. The lookup searches only under this root.
            id = R.id.list_item_image_first;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.person_list_item_image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.list_item_image_third;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            // The cast runs after three lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException once those three views are found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.person_image_primary;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.person_image_secondary;
            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            // person_field_primary is cast to TextView here, so this layout must hold a TextView
            // under that id.
            id = R.id.person_field_primary;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.person_list_item_text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.person_field_secondary;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.person_list_item_image6;
            ImageView image6 = ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }

            // The first constructor argument and container are the same object cast twice.
            return new PersonListItemBinding((ConstraintLayout) rootView, image1, image2, image3,
                    container, image4, image5, textView1, textView2, textView3, image6);
        }
        // Example: with person_field_secondary missing, id holds that id at the break, only the
        // image6 lookup after it is skipped, and the message carries its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
