/*
 * Two uppercase hex digits per byte: -1 gives "FF", 10 gives "0A".
 */
package hex

object HexUtils {
    fun encodeHex(value: Byte): String = "%02X".format(value)
}
