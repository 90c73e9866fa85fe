/*
 * Exercises Layer4Session with two sessions whose key stores each hold the other side's public
 * key, so a frame built by the app session can be verified and decoded by the lock session.
 * buildFrame takes the payload, ctrl byte, counter and subcounter; decodeFrame takes the bytes
 * plus the counter and subcounter it expects. The tests cover the encrypted and signed path,
 * counter checks on responses, the checksum on plain frames, the missing-key and short-buffer
 * refusals, and turning a response into its Layer7 frame.
 */
package de.ixnora.android.device.frames.layer4

import commands.FwUpdateResponse
import de.ixnora.android.device.frames.exception.CounterException
import de.ixnora.android.device.frames.exception.Crc32Exception
import de.ixnora.android.device.frames.exception.SignatureException
import de.ixnora.android.device.frames.exception.SubcounterException
import keys.SessionKeyStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class Layer4SessionTest {

    private val app = byteArrayOf(1, 10, 11, 12, 13)
    private val lock = byteArrayOf(9, 8, 7, 6, 5)
    private val appKeys = SessionKeyStore()
    private val lockKeys = SessionKeyStore()
    /**
     * Only the app side sets source and destination ids; the lock side needs just the peer's
     * public key to verify and decode.
     */
    private val appSession = Layer4Session(appKeys).apply {
        setSourceId(app)
        setDestinationId(lock)
        setPublicKey(lockKeys.publicKey())
    }
    private val lockSession = Layer4Session(lockKeys).apply { setPublicKey(appKeys.publicKey()) }
    private val command = byteArrayOf(0x30, 3, 1, 2, 0x7F)

    @Test
    fun encryptedFrameIsReadWithTheAgreedKey() {
        val bytes = appSession.buildFrame(command, SECURE, 5, 2).toBytes()

        // The first five bytes carry the destination id. The five bytes from offset 37 must differ
        // from the plain command, so the payload is not sent as written.
        assertArrayEquals(lock, bytes.copyOfRange(0, 5))
        assertFalse(bytes.copyOfRange(37, 42).contentEquals(command))
        assertTrue(lockSession.verify(bytes))
        val frame = lockSession.decodeFrame(bytes, 5, 2, false)
        assertArrayEquals(command, frame.layer7Payload())
        assertArrayEquals(app, frame.src)
    }

    @Test
    fun tamperedFrameFailsItsSignature() {
        val bytes = appSession.buildFrame(command, SECURE, 5, 2).toBytes()
        // Changing one byte inside the signed frame makes verify return false and decodeFrame
        // throw SignatureException.
        bytes[40] = (bytes[40] + 1).toByte()

        assertFalse(lockSession.verify(bytes))
        assertThrows(SignatureException::class.java) { lockSession.decodeFrame(bytes, 5, 2, false) }
    }

    @Test
    fun responseCountersMustMatch() {
        // SECURE ORed with RESPONSE gives 0b1000101, or 69. Decoding this response against counter
        // 6 instead of 5 throws CounterException, and against subcounter 3 instead of 2 throws
        // SubcounterException.
        val bytes = appSession.buildFrame(command, (SECURE.toInt() or RESPONSE).toByte(), 5, 2).toBytes()

        assertThrows(CounterException::class.java) { lockSession.decodeFrame(bytes, 6, 2, false) }
        assertThrows(SubcounterException::class.java) { lockSession.decodeFrame(bytes, 5, 3, false) }
    }

    @Test
    fun plainFrameCarriesACrc() {
        // Ctrl 0 builds a frame without the secure bits. The checksum protects it, and it covers
        // the last byte, as the change below shows.
        val bytes = appSession.buildFrame(command, 0, 0, 0).toBytes()
        assertArrayEquals(command, lockSession.decodeFrame(bytes, 0, 0, false).layer7Payload())

        bytes[bytes.size - 1] = (bytes[bytes.size - 1] + 1).toByte()
        assertFalse(lockSession.verify(bytes))
        assertThrows(Crc32Exception::class.java) { lockSession.decodeFrame(bytes, 0, 0, false) }
    }

    @Test
    fun secureFrameNeedsAKeyAndAFullLength() {
        val noKey = Layer4Session(SessionKeyStore()).apply {
            setSourceId(app)
            setDestinationId(lock)
        }
        // Without the peer's public key no shared key exists, so building a secure frame throws
        // SharedKeyNotSpecifiedException.
        assertThrows(Layer4Session.SharedKeyNotSpecifiedException::class.java) { noKey.buildFrame(command, SECURE, 1, 1) }
        // A 40-byte buffer flagged SECURE at byte 10 is too short for a secure frame and is
        // refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { lockSession.decodeFrame(ByteArray(40).also { it[10] = SECURE }, 0, 0, false) }
    }

    @Test
    fun responseBecomesItsLayer7Frame() {
        val answer = byteArrayOf(0x30, 4, 0, 1, 1, 0x22)
        // Uses ctrl RESPONSE alone (0b1000000, or 64) with counters 0 and 0. The frame reads as a
        // response with status 0 and converts to FwUpdateResponse.
        val frame = appSession.buildFrame(answer, RESPONSE.toByte(), 0, 0)

        assertTrue(Layer4Session.isResponse(frame))
        assertEquals(0, Layer4Session.getResponseStatus(frame))
        val layer7 = Layer4Session.toLayer7Frame(frame) as FwUpdateResponse
        assertEquals(0, layer7.status())
    }

    private companion object {
        const val SECURE: Byte = 0b101
        const val RESPONSE = 0b1000000
    }
}
