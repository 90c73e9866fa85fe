/*
 * Reads both switches from the application preferences on each call, so a change shows at once;
 * both default to off.
 */
package logging

import preferences.ApplicationPreferencesStore

/** The debug and traffic logging switches of the logging-settings screen. */
class LoggingSettings(private val preferences: ApplicationPreferencesStore) {

    fun loggingEnabled(): Boolean = preferences.debugLogging

    /** Whether the bytes sent to and received from the locks are logged. */
    fun trafficLoggingEnabled(): Boolean = preferences.trafficLogging
}
