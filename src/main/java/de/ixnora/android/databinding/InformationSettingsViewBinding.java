/*
 * Binds the information settings layout to typed fields: a coordinator root with a toolbar, twelve
 * numbered item texts and a footer text. inflate builds the layout and hands its root to bind.
 * bind looks up all fourteen children and returns a binding only when each one exists. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class InformationSettingsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field is bound from R.id.settingsFooterText, not R.id.footerText.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView item10Text;

  @NonNull
  public final TextView item11Text;

  @NonNull
  public final TextView item12Text;

  @NonNull
  public final TextView item1Text;

  @NonNull
  public final TextView item2Text;

  @NonNull
  public final TextView item3Text;

  @NonNull
  public final TextView item4Text;

  @NonNull
  public final TextView item5Text;

  @NonNull
  public final TextView item6Text;

  @NonNull
  public final TextView item7Text;

  @NonNull
  public final TextView item8Text;

  @NonNull
  public final TextView item9Text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters run item10 to item12, item1 to item8, then toolbar, then item9, matching the call
   * in bind. Every parameter but toolbar is a TextView, so swapping two of them compiles and
   * silently binds the wrong views to the numbered fields.
   */
  private InformationSettingsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView footerText, @NonNull TextView item10Text, @NonNull TextView item11Text,
      @NonNull TextView item12Text, @NonNull TextView item1Text, @NonNull TextView item2Text,
      @NonNull TextView item3Text, @NonNull TextView item4Text, @NonNull TextView item5Text,
      @NonNull TextView item6Text, @NonNull TextView item7Text, @NonNull TextView item8Text,
      @NonNull Toolbar toolbar, @NonNull TextView item9Text) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.item10Text = item10Text;
    this.item11Text = item11Text;
    this.item12Text = item12Text;
    this.item1Text = item1Text;
    this.item2Text = item2Text;
    this.item3Text = item3Text;
    this.item4Text = item4Text;
    this.item5Text = item5Text;
    this.item6Text = item6Text;
    this.item7Text = item7Text;
    this.item8Text = item8Text;
    this.toolbar = toolbar;
    this.item9Text = item9Text;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params derived from
   * a parent.
   */
  @NonNull
  public static InformationSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root.
    View root = inflater.inflate(R.layout.information_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationSettingsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run footer, item10 to item12, item1 to item8, toolbar, then item9. For example,
      // with item3Text and item9Text both missing, the message names item3Text because it is
      // checked first.
      id = R.id.settingsFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.item10Text;
      TextView item10Text = ViewBindings.findChildViewById(rootView, id);
      if (item10Text == null) {
        break missingId;
      }

      id = R.id.item11Text;
      TextView item11Text = ViewBindings.findChildViewById(rootView, id);
      if (item11Text == null) {
        break missingId;
      }

      id = R.id.item12Text;
      TextView item12Text = ViewBindings.findChildViewById(rootView, id);
      if (item12Text == null) {
        break missingId;
      }

      id = R.id.item1Text;
      TextView item1Text = ViewBindings.findChildViewById(rootView, id);
      if (item1Text == null) {
        break missingId;
      }

      id = R.id.item2Text;
      TextView item2Text = ViewBindings.findChildViewById(rootView, id);
      if (item2Text == null) {
        break missingId;
      }

      id = R.id.item3Text;
      TextView item3Text = ViewBindings.findChildViewById(rootView, id);
      if (item3Text == null) {
        break missingId;
      }

      id = R.id.item4Text;
      TextView item4Text = ViewBindings.findChildViewById(rootView, id);
      if (item4Text == null) {
        break missingId;
      }

      id = R.id.item5Text;
      TextView item5Text = ViewBindings.findChildViewById(rootView, id);
      if (item5Text == null) {
        break missingId;
      }

      id = R.id.item6Text;
      TextView item6Text = ViewBindings.findChildViewById(rootView, id);
      if (item6Text == null) {
        break missingId;
      }

      id = R.id.item7Text;
      TextView item7Text = ViewBindings.findChildViewById(rootView, id);
      if (item7Text == null) {
        break missingId;
      }

      id = R.id.item8Text;
      TextView item8Text = ViewBindings.findChildViewById(rootView, id);
      if (item8Text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.item9Text;
      TextView item9Text = ViewBindings.findChildViewById(rootView, id);
      if (item9Text == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and runs only after all fourteen lookups
      // succeeded.
      return new InformationSettingsViewBinding((CoordinatorLayout) rootView, footerText,
          item10Text, item11Text, item12Text, item1Text, item2Text, item3Text, item4Text, item5Text,
          item6Text, item7Text, item8Text, toolbar, item9Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, a missing footer is reported as a
    // name ending in id/settingsFooterText, not footerText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
