/*
 * Wraps one private preferences file. Each property reads its key on every get and gives 0 or
 * false when the key is absent. Each set is applied asynchronously, so a read right after a write
 * already sees the new value while the disk write follows later.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's settings, kept in SharedPreferences. */
class ApplicationPreferencesStore(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var appLaunchCount: Int
        get() = preferences.getInt(KEY_APP_LAUNCH_COUNT, 0)
        set(value) = preferences.edit().putInt(KEY_APP_LAUNCH_COUNT, value).apply()

    var debugLogging: Boolean
        get() = preferences.getBoolean(KEY_DEBUG_LOGGING, false)
        set(value) = preferences.edit().putBoolean(KEY_DEBUG_LOGGING, value).apply()

    var trafficLogging: Boolean
        get() = preferences.getBoolean(KEY_TRAFFIC_LOGGING, false)
        set(value) = preferences.edit().putBoolean(KEY_TRAFFIC_LOGGING, value).apply()

    /**
     * Renaming a key or the file name makes the stored values unreachable, and reads fall back to
     * their defaults.
     */
    private companion object {
        const val PREFERENCES_NAME = "application_preferences"
        const val KEY_APP_LAUNCH_COUNT = "app_launch_count"
        const val KEY_DEBUG_LOGGING = "debug_logging"
        const val KEY_TRAFFIC_LOGGING = "traffic_logging"
    }
}
