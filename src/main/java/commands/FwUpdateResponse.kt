/*
 * Reads the status of a firmware-update answer as its first payload byte, unsigned, so 0 to 255.
 */
package commands

import frames.Layer7Frame

/** The lock's answer to a firmware-update phase: status, the two subtags, then any data. */
class FwUpdateResponse : Layer7Frame() {
    fun status(): Int = payload[0].toInt() and 0xff
}
