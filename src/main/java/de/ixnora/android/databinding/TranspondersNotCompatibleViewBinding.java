/*
 * Maps the transponders_not_compatible_view layout onto typed fields: a CoordinatorLayout root,
 * two LinearLayout containers, two TextViews, an AppCompat Toolbar and a FastScrollRecyclerView
 * from the recyclerview_fastscroll library. bind is the single path that resolves them, whether
 * called by an inflate overload or directly on an existing tree. It checks the six children in
 * declaration order and throws NullPointerException naming the first one missing, so a binding
 * never holds a null field.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class TranspondersNotCompatibleViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  /**
   * Bound to the view with id notCompatibleFirstText, not an id that matches the field name.
   * Renaming that id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Bound to id notCompatibleSecondText in the same way.
   */
  @NonNull
  public final TextView secondText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The element under this id must be a FastScrollRecyclerView or a subclass. Any other view type
   * makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final FastScrollRecyclerView recyclerView;

  private TranspondersNotCompatibleViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout secondContainer,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull Toolbar toolbar,
      @NonNull FastScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranspondersNotCompatibleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller gets a detached root that still carries layout params
   * generated from parent, if parent is not null.
   */
  @NonNull
  public static TranspondersNotCompatibleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transponders_not_compatible_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranspondersNotCompatibleViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.firstContainer;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.notCompatibleFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.notCompatibleSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is applied as soon as findChildViewById returns, so a view of the wrong class
      // fails before the null check is reached.
      id = R.id.recyclerView;
      FastScrollRecyclerView recyclerView =
          (FastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TranspondersNotCompatibleViewBinding((CoordinatorLayout) rootView, firstContainer,
          secondContainer, firstText, secondText, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
