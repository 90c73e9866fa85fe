package res;

import de.ixnora.android.R;

/** The app's view ids, under the names the bindings and views use. */
public final class ViewIds {
  private ViewIds() {}

  public static final int contentFrame = R.id.contentFrame;
  public static final int navigationView = R.id.navigationView;
  public static final int navigation_header_image_button = R.id.navigation_header_image_button;
}
