/*
 * Maps each level to an Android log priority and drops all output while the enabled flag is off.
 * log writes the message alone, and logException adds the exception's stack trace on a new line.
 */
package logging;

import android.util.Log;

/**
 * Logger of the card library. Messages go to the Android log at the priority of their tag;
 * {@link #setEnabled(boolean)} switches the output off (card data appears in debug messages).
 */
public class SecureLogger {

    /** Level of a message. */
    public enum LogTag {
        /**
         * DEFAULT and INFO share the info priority.
         */
        DEBUG(Log.DEBUG), DEFAULT(Log.INFO), ERROR(Log.ERROR), INFO(Log.INFO), WARNING(Log.WARN);

        final int priority;

        LogTag(int priority) {
            this.priority = priority;
        }
    }

    /**
     * Volatile, so a switch-off made on one thread is seen by loggers on other threads.
     */
    private volatile boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void log(LogTag level, String tag, String message) {
        if (enabled) {
            Log.println(level.priority, tag, String.valueOf(message));
        }
    }

    public void logException(LogTag level, String tag, String message, Exception exception) {
        if (enabled) {
            Log.println(level.priority, tag, message + '\n' + Log.getStackTraceString(exception));
        }
    }
}
