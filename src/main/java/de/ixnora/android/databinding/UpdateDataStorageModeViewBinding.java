/*
 * Binds the update_data_storage_mode_view layout: a CoordinatorLayout root with an
 * AppCompatButton, two LinearLayout containers each paired with a RadioButton, and an AppCompat
 * Toolbar. Each inflate overload runs into bind, which then calls the private constructor, and
 * bind can also be called directly on a tree inflated elsewhere. It looks up the six children in
 * declaration order and either returns a binding with every field set or throws, naming the first
 * id it could not find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

@SuppressWarnings("all")
public final class UpdateDataStorageModeViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as AppCompatButton, so the element under R.id.button must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton button;

  /**
   * Bound to id storageFirstContainer. secondContainer uses storageSecondContainer.
   */
  @NonNull
  public final LinearLayout firstContainer;

  /**
   * The radio buttons are held apart from their containers, and this binding sets up no grouping
   * between firstRadio and secondRadio.
   */
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final Toolbar toolbar;

  private UpdateDataStorageModeViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton button, @NonNull LinearLayout firstContainer,
      @NonNull RadioButton firstRadio, @NonNull LinearLayout secondContainer,
      @NonNull RadioButton secondRadio, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.firstContainer = firstContainer;
    this.firstRadio = firstRadio;
    this.secondContainer = secondContainer;
    this.secondRadio = secondRadio;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDataStorageModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws NullPointerException after the
   * tree has already been inflated.
   */
  @NonNull
  public static UpdateDataStorageModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_data_storage_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDataStorageModeViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // A missing storageFirstContainer stops the block before firstRadio is searched, so id holds
    // R.id.storageFirstContainer when the exception is built.
    missingId: {
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.storageFirstContainer;
      LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.firstRadio;
      RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (firstRadio == null) {
        break missingId;
      }

      id = R.id.storageSecondContainer;
      LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.secondRadio;
      RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (secondRadio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The toolbar check is the last one, so a binding exists only after all six lookups returned
      // views.
      return new UpdateDataStorageModeViewBinding((CoordinatorLayout) rootView, button,
          firstContainer, firstRadio, secondContainer, secondRadio, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
