/*
 * An Exception subtype holding only a message, so callers can catch it by type.
 */
package de.ixnora.android.device.frames.exception

class CounterException(message: String) : Exception(message)
