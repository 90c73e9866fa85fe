/*
 * Binds the apply_special_function_dialog_view layout. Its FrameLayout root holds an icon, an
 * enabled switch, a scroll view, content and fields layouts, and three text inputs, each with a
 * TextInputLayout; only the first two inputs have a label. bind looks up all thirteen children by
 * id in one fixed sequence and constructs the binding only after every lookup succeeds, so no
 * partly bound instance exists. The inflate overloads only build the view tree and delegate to
 * bind, which applies the same checks to trees inflated elsewhere.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

public final class ApplySpecialFunctionDialogViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final SwitchMaterial enabledSwitch;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView secondLabel;

  /**
   * Unlike the first and second inputs, the third has no label field in this binding.
   */
  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  /**
   * Parameters come in bind's lookup order, which differs from the field declaration order. Bind
   * is the only caller of this private constructor, and swapping two arguments of the same type
   * (the three TextInputEditText or the two LinearLayout) would still compile.
   */
  private ApplySpecialFunctionDialogViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconView, @NonNull SwitchMaterial enabledSwitch,
      @NonNull LinearLayout fieldsLayout, @NonNull TextInputEditText firstInput,
      @NonNull TextView firstLabel, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextView secondLabel,
      @NonNull TextInputLayout secondInputLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout contentLayout, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputLayout thirdInputLayout) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.enabledSwitch = enabledSwitch;
    this.fieldsLayout = fieldsLayout;
    this.firstInput = firstInput;
    this.firstLabel = firstLabel;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondLabel = secondLabel;
    this.secondInputLayout = secondInputLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplySpecialFunctionDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplySpecialFunctionDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's FrameLayout itself, which bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.apply_special_function_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplySpecialFunctionDialogViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in constructor-argument order. For example, with second_label and third_input
      // both absent, the block breaks at second_label, the eighth check, so only that name appears
      // in the exception.
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.enabled_switch;
      SwitchMaterial enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.fields_layout;
      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLayout == null) {
        break missingId;
      }

      id = R.id.first_input;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_input_layout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.second_input;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // third_input and third_input_layout are checked last; no third label is looked up.
      id = R.id.third_input;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.third_input_layout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast requires a FrameLayout at
      // the layout's top.
      return new ApplySpecialFunctionDialogViewBinding((FrameLayout) rootView, iconView,
          enabledSwitch, fieldsLayout, firstInput, firstLabel, firstInputLayout, secondInput,
          secondLabel, secondInputLayout, scrollView, contentLayout, thirdInput, thirdInputLayout);
    }
    // id still holds the last id assigned before the break, which is the one not found;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
