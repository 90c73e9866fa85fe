/*
 * Holds a door access configuration and converts it to and from a flat byte record. The record is
 * a 65-byte base of card keys plus one 38-byte door block, optionally followed by three 38-byte
 * reader blocks, for 179 bytes in all. fromPayload reads fields at fixed offsets and turns each
 * reader block into a flag. The constructor then fills each flagged reader block with a copy of
 * the door block, and toByteArray writes everything back in the same order.
 */
package de.ixnora.android.device.model

import util.ShortConverter
import java.nio.ByteBuffer

/**
 * The byte layout assumes these widths: aid 3 bytes, read/write key 16, classic key 6, and exactly
 * 16 door ids. toByteArray writes the arrays as given, so other widths shift every later field.
 */
class OssConfiguration(
    private val desfireAid: ByteArray?,
    private val desfireReadWriteKey: ByteArray?,
    private val classicKey: ByteArray = ByteArray(6),
    private val classicStartBlock: Byte = 0,
    private val classicKeyType: Byte = 0,
    private val siteId: Short,
    private val doorId: Short,
    private val doorIds: ShortArray,
    private val defaultUnlockTime: Byte,
    private val extendedUnlockTime: Byte,
    private val hasFirstReader: Boolean = false,
    private val hasSecondReader: Boolean = false,
    private val hasThirdReader: Boolean = false,
) {
    companion object {
        /**
         * Needs at least 65 bytes, since fields up to offset 64 are read unconditionally; shorter
         * input throws an index exception. Reader block bytes are only tested for non-zero content
         * and are never kept.
         */
        fun fromPayload(payload: ByteArray): OssConfiguration {
            val desfireAid = payload.copyOfRange(0, 3)
            val desfireReadWriteKey = payload.copyOfRange(3, 19)
            val classicStartBlock = payload[19]
            val classicKeyType = payload[20]
            val classicKey = payload.copyOfRange(21, 27)
            val doorId = ShortConverter.decodeShort(payload, 27)
            // Sixteen ids of two bytes each fill offsets 29 to 60; id 15 starts at 29 + 15 * 2 =
            // 59.
            val doorIds = ShortArray(16) { id ->
                ShortConverter.decodeShort(payload, 29 + id * 2)
            }
            // Reader flags depend on payload length: more than 65 bytes for the first reader, 103
            // (65 + 38) for the second, and 141 (65 + 2 * 38) for the third; each also needs a
            // non-zero byte in its own 38-byte block.
            val hasFirstReader = payload.size > 65 &&
                    payload.drop(65).take(38).any { it != 0.toByte() }
            val hasSecondReader = payload.size > 103 &&
                    payload.drop(103).take(38).any { it != 0.toByte() }
            val hasThirdReader = payload.size > 141 &&
                    payload.drop(141).take(38).any { it != 0.toByte() }
            val siteId = ShortConverter.decodeShort(payload, 61)
            val defaultUnlockTime = payload[63]
            val extendedUnlockTime = payload[64]
            return OssConfiguration(
                desfireAid = desfireAid,
                desfireReadWriteKey = desfireReadWriteKey,
                classicStartBlock = classicStartBlock,
                classicKeyType = classicKeyType,
                classicKey = classicKey,
                doorId = doorId,
                doorIds = doorIds,
                siteId = siteId,
                defaultUnlockTime = defaultUnlockTime,
                extendedUnlockTime = extendedUnlockTime,
                hasFirstReader = hasFirstReader,
                hasSecondReader = hasSecondReader,
                hasThirdReader = hasThirdReader,
            )
        }

        /**
         * Decided by length alone, unlike size. A 179-byte payload whose reader blocks are all
         * zero gets 179 here, but fromPayload on it yields a size of 65.
         */
        fun payloadSizeFor(payload: ByteArray): Int = if (payload.size <= 65) 65 else 179
    }

    // Door id, the list of door ids, site id and both unlock times in one 38-byte block.
    private fun doorConfigBytes(): ByteArray {
        // Guards the fixed block of 2 + 16 * 2 + 2 + 1 + 1 = 38 bytes; fewer ids would leave the
        // block short and more would overflow it.
        if (doorIds.size != 16) throw DoorIdsArrayLengthIncorrectException()
        val buffer = ByteBuffer.allocate(38)
        buffer.putShort(ShortConverter.encodeShort(doorId))
        doorIds.forEach { doorId ->
            buffer.putShort(ShortConverter.encodeShort(doorId))
        }
        buffer.putShort(ShortConverter.encodeShort(siteId))
        buffer.put(defaultUnlockTime)
        buffer.put(extendedUnlockTime)
        return buffer.array()
    }

    /**
     * Built once at construction, so the exception above can also come from the constructor when
     * any reader flag is set. A present reader gets the same bytes as the main door block, an
     * absent one 38 zeros.
     */
    private var firstReaderConfig = if (hasFirstReader) doorConfigBytes() else ByteArray(38)
    private var secondReaderConfig = if (hasSecondReader) doorConfigBytes() else ByteArray(38)
    private var thirdReaderConfig = if (hasThirdReader) doorConfigBytes() else ByteArray(38)

    private val hasAnyReader: Boolean = hasFirstReader || hasSecondReader || hasThirdReader

    // Base record, plus three reader blocks when any reader is present.
    val size: Int
        get() = if (hasAnyReader)
            179
        else
            65

    class DoorIdsArrayLengthIncorrectException: Exception()

    fun toByteArray(): ByteArray {
        /**
         * The put order must match the offsets read in fromPayload so a written record parses back
         * to equal fields. ByteBuffer.put throws BufferOverflowException if the arrays exceed the
         * allocated size.
         */
        val buffer = ByteBuffer.allocate(size)
            .put(desfireAid)
            .put(desfireReadWriteKey)
            .put(classicStartBlock)
            .put(classicKeyType)
            .put(classicKey)
            .put(doorConfigBytes())
        /**
         * Reader blocks land at offsets 65, 103 and 141, and all three are written even when only
         * one flag is set.
         */
        if (hasAnyReader) {
            buffer
                .put(firstReaderConfig)
                .put(secondReaderConfig)
                .put(thirdReaderConfig)
        }
        return buffer.array()
    }

    /**
     * Compares constructor fields only, arrays by content; the reader blocks are left out because
     * they follow from the flags and door fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OssConfiguration) return false

        if (!desfireAid.contentEquals(other.desfireAid)) return false
        if (!desfireReadWriteKey.contentEquals(other.desfireReadWriteKey)) return false
        if (!classicKey.contentEquals(other.classicKey)) return false
        if (classicStartBlock != other.classicStartBlock) return false
        if (classicKeyType != other.classicKeyType) return false
        if (siteId != other.siteId) return false
        if (doorId != other.doorId) return false
        if (!doorIds.contentEquals(other.doorIds)) return false
        if (defaultUnlockTime != other.defaultUnlockTime) return false
        if (extendedUnlockTime != other.extendedUnlockTime) return false
        if (hasFirstReader != other.hasFirstReader) return false
        if (hasSecondReader != other.hasSecondReader) return false
        if (hasThirdReader != other.hasThirdReader) return false

        return true
    }

    /**
     * Folds the same fields as equals with the usual 31 multiplier, so equal configurations hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = desfireAid?.contentHashCode() ?: 0
        result = 31 * result + desfireReadWriteKey.contentHashCode()
        result = 31 * result + classicKey.contentHashCode()
        result = 31 * result + classicStartBlock.hashCode()
        result = 31 * result + classicKeyType.hashCode()
        result = 31 * result + siteId.hashCode()
        result = 31 * result + doorId.hashCode()
        result = 31 * result + doorIds.contentHashCode()
        result = 31 * result + defaultUnlockTime.hashCode()
        result = 31 * result + extendedUnlockTime.hashCode()
        result = 31 * result + hasFirstReader.hashCode()
        result = 31 * result + hasSecondReader.hashCode()
        result = 31 * result + hasThirdReader.hashCode()
        return result
    }

    override fun toString(): String {
        return "OssConfiguration(desfireAid=${desfireAid.contentToString()}, desfireReadWriteKey=${desfireReadWriteKey.contentToString()}, classicKey=${classicKey.contentToString()}, classicStartBlock=$classicStartBlock, classicKeyType=$classicKeyType, siteId=$siteId, doorId=$doorId, doorIds=${doorIds.contentToString()}, defaultUnlockTime=$defaultUnlockTime, extendedUnlockTime=$extendedUnlockTime, hasFirstReader=$hasFirstReader, hasSecondReader=$hasSecondReader, hasThirdReader=$hasThirdReader)"
    }
}
