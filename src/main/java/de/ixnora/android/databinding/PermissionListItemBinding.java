/*
 * Wraps one inflated permission_list_item layout and exposes its child views as typed, final
 * fields. Callers either call inflate, which builds the view tree from the layout and then hands
 * it to bind, or call bind directly on a tree that already exists. bind resolves every required id
 * before the private constructor runs, so an instance exists only when all ten child views were
 * found. The root ConstraintLayout doubles as the container field, and each field is set once and
 * never changes.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class PermissionListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageFourth;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageFifth;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private PermissionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull ImageView imageThird, @NonNull TextView titleText,
            @NonNull ConstraintLayout container, @NonNull ImageView imageFourth, @NonNull TextView textSecond,
            @NonNull ProgressBar progressBar, @NonNull ImageView imageFifth, @NonNull TextView textThird,
            @NonNull TextView textFourth) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.titleText = titleText;
        this.container = container;
        this.imageFourth = imageFourth;
        this.textSecond = textSecond;
        this.progressBar = progressBar;
        this.imageFifth = imageFifth;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root carries no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the root by hand below, so the returned
        // root is the inflated row and not the parent. Passing parent still lets the inflater
        // build layout params for it.
        View root = inflater.inflate(R.layout.permission_list_item, parent, false);
        // A true attachToParent needs a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required id in a fixed order and stops at the first miss. On success, the
     * fields point into rootView, which must be a ConstraintLayout.
     */
    @NonNull
    public static PermissionListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.list_item_image_first;
            // The generic lookup is cast to the local's type at this assignment, so a view of
            // another class under this id throws ClassCastException instead of the missing-view
            // error.
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.permission_image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.list_item_image_third;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.permission_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself serves as the container. This cast runs after four lookups, so a
            // root that is not a ConstraintLayout fails here with ClassCastException once those
            // four views are found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.permission_image_fourth;
            ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
            if (imageFourth == null) {
                break missingId;
            }

            id = R.id.permission_text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.permission_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.permission_image_fifth;
            ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
            if (imageFifth == null) {
                break missingId;
            }

            id = R.id.permission_text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.permission_text_fourth;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            return new PermissionListItemBinding((ConstraintLayout) rootView, imageFirst, imageSecond,
                    imageThird, titleText, container, imageFourth, textSecond, progressBar,
                    imageFifth, textThird, textFourth);
        }
        // Example: if imageFirst and imageSecond exist but list_item_image_third does not, id
        // still holds list_item_image_third when the break fires. The seven later lookups never
        // run, and getResourceName turns that id into the package:type/entry name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
