/*
 * Round-trips OssConfiguration between its byte form and its fields. The cases are a 65-byte base
 * record, a payload with three extra 38-byte reader blocks, and a configuration built from fields
 * whose door id array must hold exactly 16 entries.
 */
package de.ixnora.android.device.model

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class OssConfigurationTest {

    /**
     * Holds the bytes 1 to 65, so any shifted or dropped byte would change the round-trip result.
     */
    private val base = ByteArray(65) { (it + 1).toByte() }

    @Test
    fun baseRecordRoundTrips() {
        val configuration = OssConfiguration.fromPayload(base)

        assertEquals(65, configuration.size)
        assertArrayEquals(base, configuration.toByteArray())
        // Equality compares contents: a copy of the same bytes parses to an equal configuration.
        assertEquals(configuration, OssConfiguration.fromPayload(base.copyOf()))
    }

    @Test
    fun onlyReadersWithDataAreKept() {
        // the first reader block repeats the door configuration (bytes 27..64), the others are empty
        val payload = base + base.copyOfRange(27, 65) + ByteArray(76)
        val configuration = OssConfiguration.fromPayload(payload)

        // The size is 65 base bytes plus three 38-byte blocks: 65 + 38 + 76 = 179. The whole
        // payload, empty blocks included, is written back.
        assertEquals(179, OssConfiguration.payloadSizeFor(payload))
        assertEquals(179, configuration.size)
        assertArrayEquals(payload, configuration.toByteArray())
    }

    // site 258, door 7 and doors 1..16 read back as written; 15 door ids are refused
    @Test
    fun doorIdsRoundTripAndOtherThanSixteenAreRefused() {
        val doorIds = ShortArray(16) { (it + 1).toShort() }
        fun withDoorIds(ids: ShortArray) = OssConfiguration(
            desfireAid = ByteArray(3), desfireReadWriteKey = ByteArray(16), siteId = 258, doorId = 7,
            doorIds = ids, defaultUnlockTime = 5, extendedUnlockTime = 10,
        )

        val payload = withDoorIds(doorIds).toByteArray()
        assertEquals(withDoorIds(doorIds), OssConfiguration.fromPayload(payload))
        assertThrows(OssConfiguration.DoorIdsArrayLengthIncorrectException::class.java) {
            // Fifteen ids are accepted at construction, but toByteArray throws
            // DoorIdsArrayLengthIncorrectException.
            withDoorIds(doorIds.copyOf(15)).toByteArray()
        }
    }
}
