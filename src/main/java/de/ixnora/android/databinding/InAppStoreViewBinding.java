/*
 * Binds the sixteen children of the in-app store screen layout, which sit under a coordinator
 * root, to typed public fields so callers need no id lookups of their own. The two inflate
 * overloads build the layout and pass its root to bind. bind is the only caller of the private
 * constructor, so a binding it returns always has every field non-null. A missing child stops bind
 * at the first gap and raises a NullPointerException that carries that child's resource name.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class InAppStoreViewBinding implements ViewBinding {
  /**
   * This field is held privately and exposed through getRoot. Its CoordinatorLayout type lets
   * callers use that type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Guidelines are layout helpers with no content of their own, yet bind requires each of the
   * three, just like a visible child.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The field is typed as plain View, so a view of any class under the divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor only stores references and checks nothing; the non-null guarantee comes from
   * bind, which calls it only after every lookup succeeded.
   */
  private InAppStoreViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull Guideline startGuideline, @NonNull Guideline middleGuideline,
      @NonNull Guideline endGuideline, @NonNull View divider, @NonNull TextView priceView,
      @NonNull TextView dateView, @NonNull FrameLayout contentContainer,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull AppCompatEditText searchEditText, @NonNull FrameLayout footerContainer,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.startGuideline = startGuideline;
    this.middleGuideline = middleGuideline;
    this.endGuideline = endGuideline;
    this.divider = divider;
    this.priceView = priceView;
    this.dateView = dateView;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.searchEditText = searchEditText;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
  }

  /**
   * Returns the same root that bind received. Every other field is a descendant of this view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static InAppStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppStoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout's root. Attaching, when
    // asked for, happens separately just below.
    View root = inflater.inflate(R.layout.in_app_store_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppStoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, and the first null leaves the block with
      // id still holding that child's id. For example, a layout lacking both priceView and toolbar
      // reports only priceView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.middleGuideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root. It runs only after all sixteen children were
      // found, so a wrong root type shows up as a ClassCastException, not as a missing-view error.
      return new InAppStoreViewBinding((CoordinatorLayout) rootView, imageView, relativeLayout,
          titleView, subtitleView, startGuideline, middleGuideline, endGuideline, divider,
          priceView, dateView, contentContainer, recyclerView, toolbar, searchEditText,
          footerContainer, footerText);
    }
    // getResourceName turns the numeric id into a package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
