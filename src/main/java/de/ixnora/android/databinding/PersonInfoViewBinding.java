/*
 * Binds the person_info_view layout, rooted in a LinearLayout, to twenty typed children: five
 * image views, ten text views and five relative layouts. inflate builds and binds in one step, and
 * bind also works on a tree that already exists. Either way, bind must find all twenty ids before
 * the private constructor runs, so every field is non-null. Beyond the view tree itself no state
 * is shared, and the fields never change after construction.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class PersonInfoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final TextView textView1;

    /**
     * Each relativeLayoutN field holds the view found under person_info_relative_layoutN, for N
     * from 1 to 5.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final TextView textView10;

    /**
     * Parameters follow the order in which bind resolves the views, and only bind calls this
     * constructor.
     */
    private PersonInfoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
            @NonNull TextView textView1, @NonNull RelativeLayout relativeLayout1,
            @NonNull ImageView image2, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2,
            @NonNull ImageView image3, @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull RelativeLayout relativeLayout3,
            @NonNull RelativeLayout relativeLayout4, @NonNull ImageView image4, @NonNull TextView textView9,
            @NonNull RelativeLayout relativeLayout5, @NonNull ImageView image5,
            @NonNull TextView textView10) {
        this.rootView = rootView;
        this.image1 = image1;
        this.textView1 = textView1;
        this.relativeLayout1 = relativeLayout1;
        this.image2 = image2;
        this.textView2 = textView2;
        this.relativeLayout2 = relativeLayout2;
        this.image3 = image3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.image4 = image4;
        this.textView9 = textView9;
        this.relativeLayout5 = relativeLayout5;
        this.image5 = image5;
        this.textView10 = textView10;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Hands back the root as a LinearLayout, so callers can add it to a parent or set it as
        // content without a cast.
        return rootView;
    }

    @NonNull
    public static PersonInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflater returns this layout's root rather than the
        // parent. When a parent is passed, its layout params still apply.
        View root = inflater.inflate(R.layout.person_info_view, parent, false);
        // With attachToParent true, parent must be non-null for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonInfoViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Success returns from inside this block, and only a break falls through to the exception
        // below.
        missingId: {
            id = R.id.person_info_image1;
            // The generic lookup is cast to ImageView at this assignment. A view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.person_info_relative_layout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.person_info_image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.person_info_relative_layout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.person_info_image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // Two relative layouts are looked up back to back here. A miss on either one reports
            // its own id, because id is reassigned before each lookup.
            id = R.id.person_info_relative_layout3;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.person_info_relative_layout4;
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.person_info_image4;
            ImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.person_info_relative_layout5;
            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            id = R.id.person_info_image5;
            ImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.person_info_text_view10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes last, after all twenty children were found. A
            // root of another class fails here with ClassCastException.
            return new PersonInfoViewBinding((LinearLayout) rootView, image1, textView1, relativeLayout1,
                    image2, textView2, relativeLayout2, image3, textView3, textView4, textView5, textView6,
                    textView7, textView8, relativeLayout3, relativeLayout4, image4, textView9, relativeLayout5,
                    image5, textView10);
        }
        // Example: if only person_info_text_view4 is missing, the first eight lookups succeed and
        // id is left holding that id. The remaining eleven lookups are skipped, and
        // getResourceName renders the id as a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so no binding with a null field can escape.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
