/*
 * Binds the fast_navigation_tips_transponder_media layout after inflating it into a required
 * parent, which becomes the root. bind resolves a ConstraintLayout Guideline and two images by id
 * and exposes all three as fields, with getRoot returning the parent.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class FastNavigationTipsTransponderMediaBinding implements ViewBinding {
  private final View rootView;

  public final Guideline guideline;

  public final ImageView mediaImage;

  public final ImageView transponderImage;

  private FastNavigationTipsTransponderMediaBinding(View rootView,
      Guideline guideline, ImageView mediaImage,
      ImageView transponderImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.mediaImage = mediaImage;
    this.transponderImage = transponderImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FastNavigationTipsTransponderMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Without a parent there is no container to receive the inflated views and nothing for bind to
    // search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views land inside parent, and parent itself is what gets handed to bind.
    inflater.inflate(R.layout.fast_navigation_tips_transponder_media, parent);
    return bind(parent);
  }

  public static FastNavigationTipsTransponderMediaBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Order is guideline, mediaImage, transponderImage; the first missing one is reported and the
    // later ones are not checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mediaImage;
      ImageView mediaImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.transponderImage;
      ImageView transponderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transponderImage == null) {
        break missingId;
      }

      // No cast on rootView, so the stored root keeps whatever type the parent has.
      return new FastNavigationTipsTransponderMediaBinding(rootView, guideline, mediaImage,
          transponderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
