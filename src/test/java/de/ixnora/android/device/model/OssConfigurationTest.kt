package de.ixnora.android.device.model

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class OssConfigurationTest {

    private val base = ByteArray(65) { (it + 1).toByte() }

    @Test
    fun baseRecordRoundTrips() {
        val configuration = OssConfiguration.fromPayload(base)

        assertEquals(65, configuration.size)
        assertArrayEquals(base, configuration.toByteArray())
        assertEquals(configuration, OssConfiguration.fromPayload(base.copyOf()))
    }

    @Test
    fun onlyReadersWithDataAreKept() {
        // the first reader block repeats the door configuration (bytes 27..64), the others are empty
        val payload = base + base.copyOfRange(27, 65) + ByteArray(76)
        val configuration = OssConfiguration.fromPayload(payload)

        assertEquals(179, OssConfiguration.payloadSizeFor(payload))
        assertEquals(179, configuration.size)
        assertArrayEquals(payload, configuration.toByteArray())
    }
}
