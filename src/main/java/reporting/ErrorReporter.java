/*
 * One shared instance writes each report as a warning under the tag ErrorReporter; a null report
 * becomes the text null.
 */
package reporting;

import android.util.Log;

/**
 * Collects reports of the card library (the EV3C write path reports each write) in the Android log.
 */
public final class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message) {
        Log.w("ErrorReporter", String.valueOf(message));
    }
}
