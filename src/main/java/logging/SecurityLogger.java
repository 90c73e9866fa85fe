/*
 * One shared instance writes each event at info priority under the tag SecurityLogger; a null
 * event is logged as the text null.
 */
package logging;

import android.util.Log;

/**
 * Records security-relevant events of the card library (for example a MIFARE Identity
 * transaction) in the Android log.
 */
public final class SecurityLogger {

    private static final SecurityLogger INSTANCE = new SecurityLogger();

    private SecurityLogger() {
    }

    public static SecurityLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        Log.i("SecurityLogger", String.valueOf(event));
    }
}
