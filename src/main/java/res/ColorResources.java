package res;

import de.ixnora.android.R;

/** The app's colours. */
public final class ColorResources {
  private ColorResources() {}

  public static final int destructiveText = R.color.destructiveText;
}
