/*
 * Sends every message through Timber at debug level under the fixed tag.
 */
package logging

import timber.log.Timber

/** Writes the lock connection's log lines under one tag. */
class LoggerWrapper(private val tag: String) {
    fun log(message: String) {
        Timber.tag(tag).d(message)
    }
}
