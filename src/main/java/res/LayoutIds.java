package res;

import de.ixnora.android.R;

/** The app's layout resources, under the names the bindings use. */
public final class LayoutIds {
  private LayoutIds() {}

  public static final int home = R.layout.home;
  public static final int navigation_header = R.layout.navigation_header;
  public static final int root_view = R.layout.root_view;
}
