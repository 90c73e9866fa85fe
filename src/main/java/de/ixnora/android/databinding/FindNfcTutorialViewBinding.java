/*
 * Binds find_nfc_tutorial_view: a ConstraintLayout root with a button, two images, and title and
 * description texts. inflate creates the tree and optionally attaches it, then bind looks up all
 * five children and stops at the first absent id. Two fields are read from ids named differently
 * from the fields, so the id named in an error may not match the field name.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class FindNfcTutorialViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final ImageView nfcImage;

  public final ImageView tutorialImage;

  public final TextView titleText;

  public final TextView descriptionText;

  private FindNfcTutorialViewBinding(ConstraintLayout rootView,
      AppCompatButton button, ImageView nfcImage,
      ImageView tutorialImage, TextView titleText,
      TextView descriptionText) {
    this.rootView = rootView;
    this.button = button;
    this.nfcImage = nfcImage;
    this.tutorialImage = tutorialImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FindNfcTutorialViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FindNfcTutorialViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.find_nfc_tutorial_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FindNfcTutorialViewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is button, mediaImage, transponderImage, titleText, descriptionText; that
      // order decides which id is named when several are missing.
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // nfcImage comes from the mediaImage id, so a missing view here is reported as mediaImage.
      id = R.id.mediaImage;
      ImageView nfcImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nfcImage == null) {
        break missingId;
      }

      // tutorialImage comes from the transponderImage id, the same id name the transponder media
      // binding uses for its own field.
      id = R.id.transponderImage;
      ImageView tutorialImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root throws ClassCastException if the inflated root has
      // another type.
      return new FindNfcTutorialViewBinding((ConstraintLayout) rootView, button, nfcImage,
          tutorialImage, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
