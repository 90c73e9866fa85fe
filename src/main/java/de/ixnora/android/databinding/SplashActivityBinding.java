/*
 * Binds the splash_activity layout, a FrameLayout root with two images. bind casts the root, then
 * finds the logo and the second image by ID. The inflate overloads load the layout and delegate to
 * bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class SplashActivityBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both. No separate
     * view is looked up for it.
     */
    public final FrameLayout frameLayout;

    public final ImageView logoImage;

    public final ImageView secondImage;

    private SplashActivityBinding(FrameLayout rootView, FrameLayout frameLayout, ImageView logoImage, ImageView secondImage) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.logoImage = logoImage;
        this.secondImage = secondImage;
    }

    /**
     * Unlike the other bindings, the cast to FrameLayout happens before any lookup, so a wrong
     * root type throws ClassCastException even if both images exist. id then tracks splashLogo and
     * splashSecondImage in turn, so the exception names the first missing one.
     */
    public static SplashActivityBinding bind(View rootView) {
        FrameLayout frameLayout = (FrameLayout)rootView;
        int id = R.id.splashLogo;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.splashSecondImage;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                return new SplashActivityBinding(frameLayout, frameLayout, imageView, imageView2);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SplashActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflate call never attaches. The root joins container only through addView when
     * attachToParent is true, which requires a non-null container.
     */
    public static SplashActivityBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.splash_activity, container, false);
        if (attachToParent) {
            container.addView(rootView);
        }

        return bind(rootView);
    }

        @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
