/*
 * Holds typed references to the eighteen views of the manage_keys_view layout under a
 * CoordinatorLayout root, among them a FabMenuView, a RecyclerView, two Guidelines and a Barrier.
 * inflate builds the tree and forwards it to bind, while bind can also wrap a tree inflated
 * elsewhere. bind requires every one of the eighteen ids, checks them one after another, and
 * returns a fully populated binding or throws naming the first id that is absent. The public
 * fields are final and set once, in the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.widget.fab.FabMenuView;

import de.ixnora.android.R;

public final class ManageKeysViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Guidelines and the Barrier are ConstraintLayout helper views, but they still carry ids, so
   * bind requires them to be present just like the visible widgets.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * FabMenuView is this app's own widget class; the binding stores the reference and makes no
   * calls on it.
   */
  @NonNull
  public final FabMenuView fabMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Takes the views in the order bind finds them. With nineteen parameters and many repeated
   * types, swapping two TextView arguments would still compile, so the argument order in bind must
   * match this list exactly.
   */
  private ManageKeysViewBinding(@NonNull CoordinatorLayout root, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull FabMenuView fabMenu,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull Barrier barrier, @NonNull Toolbar toolbar, @NonNull TextView textView7,
      @NonNull TextView textView8) {
    this.root = root;
    this.textView = textView;
    this.textView2 = textView2;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.fabMenu = fabMenu;
    this.recyclerView = recyclerView;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.barrier = barrier;
    this.toolbar = toolbar;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ManageKeysViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageKeysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. It is added to only when attachToParent is true, and
    // then it must be non-null.
    View root = inflater.inflate(R.layout.manage_keys_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageKeysViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups below decides which id an error reports, because the first failed
    // check breaks out and skips the rest.
    missingId: {
      id = R.id.manage_keys_first_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.manage_keys_second_text_view;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.manage_keys_card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.manage_keys_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.manage_keys_second_constraint_layout;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.manage_keys_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.manage_keys_third_text_view;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.manage_keys_fourth_text_view;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.manage_keys_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.manage_keys_second_guideline;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // If both the FabMenuView and the RecyclerView are missing, the error names
      // manage_keys_fab_menu, because its check runs first.
      id = R.id.manage_keys_fab_menu;
      FabMenuView fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.manage_keys_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.manage_keys_fifth_text_view;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.manage_keys_sixth_text_view;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.manage_keys_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.manage_keys_seventh_text_view;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.manage_keys_eighth_text_view;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different root type reaches this point only
      // after all eighteen lookups pass, then fails with ClassCastException.
      return new ManageKeysViewBinding((CoordinatorLayout) rootView, textView, textView2, cardView,
          constraintLayout, constraintLayout2, linearLayout, textView3, textView4, guideline,
          guideline2, fabMenu, recyclerView, textView5, textView6, barrier, toolbar, textView7,
          textView8);
    }
    // If the id has no name in rootView's resources, getResourceName throws
    // Resources.NotFoundException, and that exception is thrown instead of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, for example one ending
    // in id/manage_keys_barrier when only the barrier is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
