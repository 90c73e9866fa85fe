package res;

import de.ixnora.android.R;

/** The app's strings, under the names the code uses. */
public final class StringResources {
  private StringResources() {}

  public static final int accessTimeFormat = R.string.accessTimeFormat;
  public static final int applySpecialFunctionConfirm = R.string.applySpecialFunctionConfirm;
  public static final int applySpecialFunctionTitle = R.string.applySpecialFunctionTitle;
  public static final int backup_export_error = R.string.backup_export_error;
  public static final int backup_export_no_space_error = R.string.backup_export_no_space_error;
  public static final int errorMessage = R.string.errorMessage;
  public static final int firmwareVersionFormat = R.string.firmwareVersionFormat;
  public static final int hours = R.string.hours;
  public static final int lengthFormat = R.string.lengthFormat;
  public static final int limitMessage = R.string.limitMessage;
  public static final int lockedText = R.string.lockedText;
  public static final int minutes = R.string.minutes;
  public static final int mobileKeyLoginFailedConfirm = R.string.mobileKeyLoginFailedConfirm;
  public static final int mobileKeyLoginFailedMessage = R.string.mobileKeyLoginFailedMessage;
  public static final int mobileKeyLoginFailedTitle = R.string.mobileKeyLoginFailedTitle;
  public static final int negativeButton = R.string.negativeButton;
  public static final int removePermissionConfirm = R.string.removePermissionConfirm;
  public static final int removePermissionTitle = R.string.removePermissionTitle;
  public static final int Select_Country__country_name = R.string.Select_Country__country_name;
  public static final int sendMobileKeyLogsConfirm = R.string.sendMobileKeyLogsConfirm;
  public static final int sendMobileKeyLogsMessage = R.string.sendMobileKeyLogsMessage;
  public static final int sendMobileKeyLogsTitle = R.string.sendMobileKeyLogsTitle;
  public static final int unlockedText = R.string.unlockedText;
}
