/*
 * Checks the Layer4 frame utilities. A frame built with buildResponseFrame must parse back to the
 * same addresses, ctrl byte and Layer7 payload. A changed byte, a too-short buffer, or answer
 * counters that differ from the request are refused. extendedFrame assembles a Layer4Frame by hand
 * so the counter checks can run with chosen values.
 */
package de.ixnora.android.device.frames.layer4

import de.ixnora.android.device.frames.exception.CounterException
import de.ixnora.android.device.frames.exception.Crc32Exception
import de.ixnora.android.device.frames.exception.SubcounterException
import frame.Layer4Frame
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNull
import org.junit.Test
import payloads.Layer4Payload

class Layer4FrameUtilsTest {

    private val master = byteArrayOf(1, 10, 11, 12, 13)
    private val lock = byteArrayOf(9, 8, 7, 6, 5)

    @Test
    fun builtFrameParsesBack() {
        val data = byteArrayOf(0x21, 2, 0x55, 0x66)
        val bytes = Layer4FrameUtils.buildResponseFrame(master, lock, 0x40, payload(data)).toBytes()

        val frame = Layer4FrameUtils.parseFrame(bytes)

        assertArrayEquals(lock, frame.dst)
        assertArrayEquals(master, frame.src)
        assertEquals(0x40.toByte(), frame.ctrl)
        assertArrayEquals(data, frame.layer7Payload())
    }

    @Test(expected = Crc32Exception::class)
    fun badCrcIsRefused() {
        val bytes = Layer4FrameUtils.buildResponseFrame(master, lock, 0, payload(byteArrayOf(0, 0))).toBytes()
        // Overwriting one byte of the built frame leaves its checksum stale, so parsing throws
        // Crc32Exception.
        bytes[14] = 1
        Layer4FrameUtils.parseFrame(bytes)
    }

    @Test
    fun shortFrameIsRefused() {
        // For 18 zero bytes, verifyCounters returns null instead of throwing, while parseFrame
        // rejects them with IncorrectPacketLengthException.
        val bytes = ByteArray(18)
        assertNull(Layer4FrameUtils.verifyCounters(extendedFrame(1, 1), bytes))
        try {
            Layer4FrameUtils.parseFrame(bytes)
            throw AssertionError("parsed")
        } catch (expected: Layer4FrameUtils.IncorrectPacketLengthException) {
        }
    }

    @Test
    fun answerCountersMustMatchTheRequest() {
        val request = extendedFrame(7, 3)

        // A matching counter 7 and subcounter 3 return the parsed answer. A counter of 8 throws
        // CounterException, and a subcounter of 4 throws SubcounterException.
        assertEquals(7, Layer4FrameUtils.verifyCounters(request, extendedFrame(7, 3).toBytes())!!.counter())
        assertThrows(CounterException::class.java) { Layer4FrameUtils.verifyCounters(request, extendedFrame(8, 3).toBytes()) }
        assertThrows(SubcounterException::class.java) { Layer4FrameUtils.verifyCounters(request, extendedFrame(7, 4).toBytes()) }
    }

    private fun extendedFrame(counter: Int, subcounter: Int): Layer4Frame {
        // Builds a 24-byte little-endian address block with the counter at offset 8 and the
        // subcounter at offset 12; counter 7 is stored as 07 00 00 00.
        val ads = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN).putInt(8, counter).putInt(12, subcounter).array()
        val data = byteArrayOf(0, 0)
        // sadl covers the address block, the payload and the 16-byte signature together: 24 + 2 +
        // 16 = 42.
        return Layer4Frame(
            dst = lock, src = master, ctrl = 4, cf = 12, sadl = (24 + data.size + 16).toByte(),
            addr = ads, sacdata = data, signer = { ByteArray(16) }
        )
    }

    private fun payload(bytes: ByteArray) = object : Layer4Payload {
        override fun toBytes() = bytes
    }
}
