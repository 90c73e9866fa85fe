/*
 * Uppercase hex with no separator: [0x0A, 0xFF] gives "0AFF".
 */
package utils

object ByteUtils {
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02X".format(it) }
}
