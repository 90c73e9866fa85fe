/*
 * Encodes and decodes the little-endian fields of lock frames byte by byte. For example, readInt
 * of 01 02 00 00 gives 513, decodeShort of 00 80 gives -32768, and encodeShort turns 0x0102 into
 * 0x0201. Reads past the array's end throw. noncePrefix returns a new array on every call, so
 * callers may change it freely.
 */
package util

import java.util.zip.CRC32

/**
 * Byte helpers of the lock protocol. Multi-byte values on the wire are little-endian.
 */
object ShortConverter {

    private const val NONCE_PREFIX_SIZE = 8

    /** A 5-byte frame address: the role code followed by the 4-byte domain id. */
    fun buildAddress(role: Byte, domainId: ByteArray): ByteArray = byteArrayOf(role) + domainId

    /** CRC32 of [bytes], little-endian. */
    fun crc32(bytes: ByteArray): ByteArray {
        // toInt keeps the low 32 bits of the unsigned CRC value.
        val crc = CRC32().apply { update(bytes) }.value.toInt()
        // Lowest byte first: a CRC of 0x11223344 gives 44 33 22 11.
        return ByteArray(4) { (crc ushr (8 * it)).toByte() }
    }

    /** The little-endian int at [offset]. */
    fun readInt(bytes: ByteArray, offset: Int): Int =
        (0 until 4).fold(0) { value, i -> value or ((bytes[offset + i].toInt() and 0xff) shl (8 * i)) }

    /**
     * The first 8 bytes of a frame nonce (the counters and random bytes follow). The tree does not
     * hold the lock's value; both sides of a session here use 8 zero bytes.
     */
    fun noncePrefix(): ByteArray = ByteArray(NONCE_PREFIX_SIZE)

    /** The little-endian short at [offset]. */
    fun decodeShort(bytes: ByteArray, offset: Int): Short =
        ((bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8)).toShort()

    /** Byte-swaps [value], so that a big-endian ByteBuffer.putShort writes it little-endian. */
    fun encodeShort(value: Short): Short = java.lang.Short.reverseBytes(value)
}
