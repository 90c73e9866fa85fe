/*
 * Uppercase hex per byte, separated by spaces: [0x0A, 0xFF] gives "0A FF".
 */
package util

object ByteFormatter {
    fun format(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it) }
}
