/*
 * Binds the read_transponder_locking_view layout, a CoordinatorLayout root with title, two body
 * and footer texts, a RecyclerView, an inner LinearLayout and a toolbar, to typed fields. inflate
 * builds the tree and hands it to bind; bind also accepts a tree inflated elsewhere. bind finds
 * all seven children by id in a fixed order and returns an instance only when all are present, so
 * the public fields never hold null.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class ReadTransponderLockingViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so instances come only from bind, after each child lookup has returned a non-null
   * view.
   */
  private ReadTransponderLockingViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView titleText, @NonNull RecyclerView listView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.listView = listView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadTransponderLockingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadTransponderLockingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root with parent-based layout
    // params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.read_transponder_locking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadTransponderLockingViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run from title to footer and stop at the first failure; with both the list and the
    // footer missing, the error names read_transponder_list_view.
    missingId: {
      id = R.id.read_transponder_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.read_transponder_list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.read_transponder_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.read_transponder_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // This lookup searches only the views under rootView, so the id must belong to an inner
      // LinearLayout, not to the root.
      id = R.id.read_transponder_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Uses the shared id toolbar, which the view found here must match with the appcompat
      // Toolbar type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.read_transponder_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout for this cast to succeed.
      return new ReadTransponderLockingViewBinding((CoordinatorLayout) rootView, titleText, listView,
          firstText, secondText, contentLayout, toolbar, footerText);
    }
    // id still holds the lookup that failed; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
