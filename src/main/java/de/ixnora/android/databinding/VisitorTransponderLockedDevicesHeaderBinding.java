/*
 * Holds typed references to eight views below a linear-layout root: a button, three text views,
 * two image views, a text input layout and a text input edit text. inflate creates the tree
 * without attaching, adds it to parent when attachToParent is true, and passes the root to bind.
 * bind finds the eight children in a fixed order and builds the binding. If any lookup finds
 * nothing, it throws a NullPointerException naming the first such id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

public final class VisitorTransponderLockedDevicesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextView thirdTextView;

  /**
   * bind passes its arguments in exactly this order. Three TextView and two ImageView parameters
   * share types, so a misordered call still compiles and binds the wrong views.
   */
  private VisitorTransponderLockedDevicesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull TextView firstTextView, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull TextView secondTextView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputEditText,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.button = button;
    this.firstTextView = firstTextView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorTransponderLockedDevicesHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each search, the code
    // after the labeled block knows which child was missing.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.header_first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.header_first_image_view;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.header_second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.header_second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.input_layout;
      // The input layout and the edit text are looked up separately by their own ids, and both
      // must be present. A tree that has the input layout but no view with the edit text's id
      // still fails, and the message names that id.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.header_third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast needs the root to be a LinearLayout, and any
      // other root type throws ClassCastException instead.
      return new VisitorTransponderLockedDevicesHeaderBinding((LinearLayout) rootView, button,
          firstTextView, firstImageView, secondImageView, secondTextView, inputLayout,
          inputEditText, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VisitorTransponderLockedDevicesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorTransponderLockedDevicesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visitor_transponder_locked_devices_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
