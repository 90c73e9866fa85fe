/*
 * Builds and parses layer-4 frames laid out as a 5-byte destination, a 5-byte source, control, cf
 * and sadl bytes, an optional 24-byte ADS block, the payload and a trailer. Bit 0x04 of byte 10
 * picks the layout: when set, the frame has an ADS block and a 16-byte trailer; when clear, it has
 * no ADS block and a 4-byte CRC32. parseFrame checks the length and the CRC, then splits the
 * fields. verifyCounters compares the ADS counters with the request frame's before parsing.
 */
package de.ixnora.android.device.frames.layer4

import de.ixnora.android.device.frames.exception.CounterException
import de.ixnora.android.device.frames.exception.Crc32Exception
import de.ixnora.android.device.frames.exception.SubcounterException
import frame.Layer4Frame
import kotlin.experimental.and
import payloads.Layer4Payload
import util.ShortConverter

object Layer4FrameUtils {
    /**
     * OFFSET_L and OFFSET_CTRL are the same index, so the extended-bit checks read the control
     * byte.
     */
    private const val OFFSET_L = 10
    private const val OFFSET_CTRL = 10
    private const val OFFSET_CF = 11
    private const val OFFSET_SADL = 12
    private const val OFFSET_ADS = 13
    /**
     * Frames shorter than OVERHEAD_WITHOUT_COUNTERS are always rejected, and extended frames also
     * need OVERHEAD_WITH_COUNTERS bytes.
     */
    private const val OVERHEAD_WITHOUT_COUNTERS = 19
    private const val OVERHEAD_WITH_COUNTERS = 55
    private const val EXTENDED_BIT: Byte = 4
    private const val ADS_SIZE = 24
    private const val CHECKSUM_SIZE_EXTENDED = 16
    private const val CHECKSUM_SIZE_DEFAULT = 4
    /**
     * Byte offsets inside the 24-byte ADS slice, where the counter and subcounter ints are read.
     */
    private const val CSO = 8
    private const val SCO = 12

    /**
     * Example: a 30-byte frame passes when the extended bit is clear but fails when it is set,
     * because 30 < 55.
     */
    private fun isValidLength(bytes: ByteArray): Boolean {
        if (bytes.size < OVERHEAD_WITHOUT_COUNTERS) {
            return false
        }
        val mustBeSixteenBytes = bytes[OFFSET_L]
        return !(mustBeSixteenBytes and EXTENDED_BIT != 0.toByte()) || bytes.size >= OVERHEAD_WITH_COUNTERS
    }

    fun buildResponseFrame(
        source: ByteArray,
        dst: ByteArray,
        ctrl: Byte,
        payload: Layer4Payload,
    ) = Layer4Frame(
        dst = dst,
        src = source,
        ctrl = ctrl,
        cf = 12,
        sadl = (payload.toBytes().size + 4).toByte(),
        addr = byteArrayOf(),
        sacdata = payload.toBytes(),
        signer = { toSign ->
            ShortConverter.crc32(toSign)
        }
    )

    /**
     * Returns null instead of throwing when the length check fails. Counters are compared only
     * when the request has the extended bit and a non-empty ADS and the response also has the
     * extended bit. After that, parseFrame can still throw.
     */
    fun verifyCounters(requestFrame: Layer4Frame, payload: ByteArray): Layer4Frame? {
        if (!isValidLength(payload)) {
            return null
        }
        if (requestFrame.ctrl and EXTENDED_BIT != 0.toByte() && requestFrame.addr.isNotEmpty()) {
            if (payload[OFFSET_L] and EXTENDED_BIT != 0.toByte()) {
                val ads = payload.sliceArray(OFFSET_ADS until OFFSET_ADS + ADS_SIZE)
                // A counter mismatch throws before any checksum is checked.
                if (ShortConverter.readInt(ads, CSO) != requestFrame.counter()) {
                    throw CounterException("Counter doesn't match")
                }
                if (ShortConverter.readInt(ads, SCO) != requestFrame.subcounter()) {
                    throw SubcounterException("Subcounter doesn't match")
                }
            }
        }
        return parseFrame(payload)
    }

    fun parseFrame(payload: ByteArray): Layer4Frame {
        if (!isValidLength(payload)) {
            throw IncorrectPacketLengthException()
        }

        val extendedBitSet = payload[OFFSET_L] and EXTENDED_BIT != 0.toByte()
        val adsSize = if (extendedBitSet) ADS_SIZE else 0
        val checksumSize = if (extendedBitSet) CHECKSUM_SIZE_EXTENDED else CHECKSUM_SIZE_DEFAULT

        val frameWithoutCdf = payload.sliceArray(
            0 until payload.size.minus(checksumSize)
        )
        val checksum = payload.sliceArray(
            payload.size.minus(checksumSize) until payload.size
        )

        val calculatedChecksum = ShortConverter.crc32(frameWithoutCdf)

        // Only frames without the extended bit carry a CRC32
        if (!extendedBitSet && !calculatedChecksum.contentEquals(checksum)) {
            throw Crc32Exception("CRC32 is incorrect")
        }

        // Non-extended frames get an empty ADS array; extended frames get the 24 bytes after the
        // header.
        val ads =
            ByteArray(adsSize).takeIf { extendedBitSet == false } ?: payload.sliceArray(
                OFFSET_ADS until OFFSET_ADS + adsSize
            )

        // sadl is read unsigned. Example: a non-extended sadl of 30 gives 30 - 0 - 4 = 26 payload
        // bytes, and an extended sadl of 50 gives 50 - 24 - 16 = 10.
        val sacdataSize = payload[OFFSET_SADL]
            .toUByte()
            .toInt()
            .minus(adsSize)
            .minus(checksumSize)

        // A negative size, or a payload that runs past the array end, throws here before copyInto
        // can go out of bounds.
        if (sacdataSize < 0 || OFFSET_ADS + adsSize + sacdataSize > payload.size) {
            throw IncorrectPacketLengthException()
        }

        val restPayload = ByteArray(sacdataSize)
        // 13 equals OFFSET_ADS, so the payload starts right after the ADS block.
        payload.copyInto(restPayload, startIndex = 13 + adsSize, endIndex = 13 + adsSize + sacdataSize)

        // The signer ignores its input and returns the received trailer unchanged.
        return Layer4Frame(
            dst = payload.sliceArray(0..4),
            src = payload.sliceArray(5..9),
            ctrl = payload[OFFSET_CTRL],
            cf = payload[OFFSET_CF],
            sadl = payload[OFFSET_SADL],
            addr = ads,
            sacdata = restPayload,
            signer = { checksum }
        )
    }

    class IncorrectPacketLengthException : Exception()
}
