/*
 * Binds a layout that is inflated straight into a parent the caller supplies, so that parent
 * becomes the root and there is no separate root view. inflate adds the layout's content to
 * parent. bind then finds the count text view and the SelectUnselectAllView by ID, and fails with
 * the resource name of the first ID it cannot find.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.screen.widget.SelectUnselectAllView;

import de.ixnora.android.R;

public final class DetailsSelectUnselectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView selectionCountView;

  @NonNull
  public final SelectUnselectAllView selectUnselectAllView;

  private DetailsSelectUnselectViewBinding(@NonNull View rootView,
      @NonNull TextView selectionCountView,
      @NonNull SelectUnselectAllView selectUnselectAllView) {
    this.rootView = rootView;
    this.selectionCountView = selectionCountView;
    this.selectUnselectAllView = selectUnselectAllView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSelectUnselectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no inflate without a parent here, because the content has nowhere else to go, so a
    // null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent at once, which is why bind receives
    // parent rather than an inflated root.
    inflater.inflate(R.layout.details_select_unselect_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DetailsSelectUnselectViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.selection_count;
      TextView selectionCountView = ViewBindings.findChildViewById(rootView, id);
      if (selectionCountView == null) {
        break missingId;
      }

      id = R.id.select_unselect_all;
      SelectUnselectAllView selectUnselectAllView = ViewBindings.findChildViewById(rootView, id);
      if (selectUnselectAllView == null) {
        break missingId;
      }

      return new DetailsSelectUnselectViewBinding(rootView, selectionCountView, selectUnselectAllView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
