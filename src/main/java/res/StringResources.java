package res;

import de.ixnora.android.R;

/** The app's strings, under the names the code uses. */
public final class StringResources {
  private StringResources() {}

  public static final int hours = R.string.hours;
  public static final int minutes = R.string.minutes;
}
