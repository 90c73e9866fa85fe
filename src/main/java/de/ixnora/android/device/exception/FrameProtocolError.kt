/*
 * Keeps the decoding failure as its cause, set through initCause at construction.
 */
package de.ixnora.android.device.exception

/** A lock's frame could not be decoded; the cause tells why. */
class FrameProtocolError(cause: Throwable) : ProtocolError() {
    init {
        initCause(cause)
    }
}
