package res;

import de.ixnora.android.R;

/** The app's dimensions. */
public final class Dimens {
  private Dimens() {}

  public static final int fab_menu_item_offset = R.dimen.fab_menu_item_offset;
}
