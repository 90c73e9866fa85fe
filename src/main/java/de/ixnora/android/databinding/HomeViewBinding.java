/*
 * Wraps the home layout's views in typed fields: a drawer root that holds a content frame and a
 * navigation view. Either inflate overload builds the layout and passes its root to bind. bind
 * resolves each child by id and throws a NullPointerException naming the first id it cannot find.
 * The private constructor is called only from bind, so any binding returned has every field
 * non-null.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import de.ixnora.android.R;

public final class HomeViewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NavigationView navigationView;

  private HomeViewBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout contentFrame, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root, not parent. A
    // non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      // This line is only reached when attachToParent is true, and then parent must be non-null
      // because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The drawer is the root itself, so it is cast instead of searched for, since
      // findChildViewById looks only below the root. A root of any other type fails here with a
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new HomeViewBinding((DrawerLayout) rootView, drawerLayout, contentFrame,
          navigationView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example, a
    // layout without contentFrame gives a message ending in id/contentFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
