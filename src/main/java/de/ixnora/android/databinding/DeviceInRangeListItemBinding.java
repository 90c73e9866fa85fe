/*
 * Binds the views of the device_in_range_list_item layout, whose root is a ConstraintLayout, to
 * typed public fields. inflate inflates the layout and passes the root to bind, which resolves
 * each required id in order and either builds an instance holding all of them or throws a
 * NullPointerException naming the first id not found.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

/**
 * All fields are final and set once by the private constructor, so each instance belongs to one
 * inflated item tree.
 */
public final class DeviceInRangeListItemBinding implements ViewBinding {
    private final ConstraintLayout rootConstraintLayout;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final LinearLayout linearLayout;

    public final TextView textView;

    public final ImageView imageView3;

    /**
     * Bound to main_layout_view and kept as a plain View, so a view of any type under that id
     * satisfies bind.
     */
    public final View plainView;

    /**
     * Not found by id: bind stores the root itself here, so this is the same object that getRoot
     * returns.
     */
    public final ConstraintLayout constraintLayout;

    public final ProgressBar progressBar;

    public final ImageView imageView4;

    private DeviceInRangeListItemBinding(
        ConstraintLayout rootView,
        ImageView imageView,
        ImageView imageView2,
        LinearLayout linearLayout,
        TextView textView,
        ImageView imageView3,
        View plainView,
        ConstraintLayout constraintLayout,
        ProgressBar progressBar,
        ImageView imageView4
    ) {
        this.rootConstraintLayout = rootView;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.imageView3 = imageView3;
        this.plainView = plainView;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.imageView4 = imageView4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootConstraintLayout;
    }

    public static DeviceInRangeListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceInRangeListItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is left to the addView call below so that the inflater returns the item's own
        // root, which bind requires; with attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.device_in_range_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves action_ambient_image_view, group_image_view, progress_bar_container_layout,
     * progress_bar_text_view, rssi_icon_image_view, main_layout_view, progress_bar_view and
     * device_image_view, in that order. id is updated before each lookup, so if progress_bar_view
     * is absent, the jump out of the labeled block leaves id at that value and the exception names
     * it.
     */
    public static DeviceInRangeListItemBinding bind(View rootView) {
        int id;
        missingId: {
                id = R.id.action_ambient_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

                id = R.id.group_image_view;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

                id = R.id.progress_bar_container_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

                id = R.id.progress_bar_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

                id = R.id.rssi_icon_image_view;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

                id = R.id.main_layout_view;
            View plainView = ViewBindings.findChildViewById(rootView, id);
            if (plainView == null) {
                break missingId;
            }

            // The root view itself doubles as this layout
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

                id = R.id.progress_bar_view;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

                id = R.id.device_image_view;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root is passed both as the root
            // and as constraintLayout.
            return new DeviceInRangeListItemBinding((ConstraintLayout) rootView, imageView, imageView2, linearLayout, textView, imageView3, plainView, constraintLayout, progressBar, imageView4);
        }
        // Converts the failing id to its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
