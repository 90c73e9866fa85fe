/*
 * Turns layer 7 bytes into layer 4 frames and checks and unpacks incoming ones. Control bit 0
 * selects encryption of the body; bit 2 adds a 24-byte nonce block and uses a 16-byte Poly1305
 * trailer instead of a 4-byte CRC32. The shared key comes from the optional key store, and both
 * ids must be set before buildFrame runs. Incoming bytes have a 13-byte header, with the control
 * byte at index 10 and a length byte at index 12. decodeFrame checks the trailer, counters and
 * length before decrypting, and the companion then builds a typed layer 7 frame from the result.
 */
package de.ixnora.android.device.frames.layer4

import frames.Layer7Frame

import keys.SessionKeyStore

import de.ixnora.android.device.frames.exception.CounterException
import de.ixnora.android.device.frames.exception.Crc32Exception
import de.ixnora.android.device.frames.exception.SignatureException
import de.ixnora.android.device.frames.exception.SubcounterException
import de.ixnora.android.device.frames.layer7.Layer7FrameFactory
import util.ShortConverter
import crypto.FrameCipher
import frame.Layer4Frame

import java.nio.ByteBuffer
import java.util.Random

class Layer4Session(private val keyStore: SessionKeyStore?) {

    companion object {
        /**
         * Splits the layer 7 payload into a tag byte, a length byte and the data: bytes 10 03 AA
         * BB CC DD give tag 0x10 and data AA BB CC, and DD is ignored; the response flag picks the
         * request or response class.
         */
        fun toLayer7Frame(layer4Frame: Layer4Frame): Layer7Frame {
            val frameBytes = layer4Frame.layer7Payload()
            // byte 1 holds the length of the layer 7 data that follows
            require(frameBytes.size >= 2) { "Layer 7 data is too short" }
            // Masking keeps lengths 128 to 255 positive, so up to 255 data bytes can be taken.
            val layer7Length = frameBytes[1].toInt() and 0xff
            require(2 + layer7Length <= frameBytes.size) { "Layer 7 length is out of range" }
            val layer7Bytes = frameBytes.copyOfRange(2, 2 + layer7Length)
            return Layer7FrameFactory.create(frameBytes[0], layer7Bytes, isResponse(layer4Frame))
        }

        /**
         * Reads the first data byte after the tag and length, which is the status in a response;
         * toInt keeps the sign, so 0xFF reads as -1.
         */
        fun getResponseStatus(layer4Frame: Layer4Frame): Int {
            if (!isResponse(layer4Frame)) {
                throw IllegalAccessError("Should be used with response only")
            }
            return layer4Frame.layer7Payload()[2].toInt()
        }

        // bit 6 of the control byte marks a response
        fun isResponse(layer4Frame: Layer4Frame): Boolean {
            return layer4Frame.control().toInt() and 0b01000000 != 0
        }
    }

    /**
     * Supplies the 8 random nonce bytes for each frame built with bit 2.
     */
    private val random = Random()
    /**
     * Both ids stay null until their setters run, and buildFrame dereferences them with !!, so it
     * throws until both are set.
     */
    private var sourceId: ByteArray? = null
    private var destinationId: ByteArray? = null

    /**
     * Checks only the trailer: a 16-byte Poly1305 tag over the rest of the frame when bit 2 is
     * set, otherwise a 4-byte CRC32. With control 0x05 a shared key and a 16-byte trailer are
     * needed, and the method returns false if the store has no key.
     */
    fun verify(payload: ByteArray): Boolean {
        val control = payload[10].toInt()
        val withHmac = control and 0b1 != 0
        val withEncryption = control and 0b100 != 0
        val publicKey = keyStore?.sharedKey()
        // Precedence makes this (no flag set) or (key present), so plain frames are checked even
        // when there is no key.
        if (!withEncryption && !withHmac || publicKey != null) {
            val signatureLength = if (withEncryption) 16 else 4
            val frame = payload.copyOfRange(0, payload.size - signatureLength)
            val signature = payload.copyOfRange(payload.size - signatureLength, payload.size)
            if (withEncryption && !signature.contentEquals(FrameCipher.poly1305(frame, publicKey!!))) {
                return false
            }
            if (!withEncryption && !signature.contentEquals(ShortConverter.crc32(frame))) {
                return false
            }
            return true
        }
        return false
    }

    fun hasSourceId(): Boolean = sourceId != null

    @Throws(SharedKeyNotSpecifiedException::class)
    fun buildFrame(frameLayer7: ByteArray, control: Byte, counter: Int, subcounter: Int): Layer4Frame {
        val hasHmac = control.toInt() and 0b1 == 0b01
        val hasHelloBit = control.toInt() and 0b100 == 0b100
        val sharedKey = keyStore?.sharedKey()
        if ((hasHelloBit || hasHmac) && sharedKey == null) {
            throw SharedKeyNotSpecifiedException("Shared key is not specified for the session")
        }
        val layer5bLength = if (hasHelloBit) 24 else 0
        val layer5aLength = if (hasHelloBit) 16 else 4
        var layer5b = byteArrayOf()
        if (hasHelloBit) {
            val nonce = ByteArray(8)
            random.nextBytes(nonce)
            // Block layout is the prefix, then the counter and subcounter, each reversed into
            // little-endian order on the big-endian buffer, then the random nonce; decodeFrame
            // reads the counters back from offsets 8 and 12.
            val buffer = ByteBuffer.allocate(layer5bLength)
            buffer.put(ShortConverter.noncePrefix())
            buffer.putInt(Integer.reverseBytes(counter))
            buffer.putInt(Integer.reverseBytes(subcounter))
            buffer.put(nonce)
            layer5b = buffer.array()
        }
        val target = destinationId!!
        val source = sourceId!!
        // toByte keeps only the low 8 bits, so a total above 255 wraps around.
        val length = (layer5bLength + layer5aLength + frameLayer7.size).toByte()
        var payload = frameLayer7
        if (hasHmac) {
            payload = FrameCipher.encrypt(frameLayer7, layer5b, sharedKey!!)
        }
        // The closure computes the trailer over the bytes Layer4Frame hands it, choosing Poly1305
        // or CRC32 the same way verify and decodeFrame do.
        return Layer4Frame(target, source, control, 12, length, layer5b, payload) {
            if (hasHelloBit) FrameCipher.poly1305(it, sharedKey!!) else ShortConverter.crc32(it)
        }
    }

    fun setSourceId(id: ByteArray?) {
        sourceId = id
    }

    /**
     * The !! throws NullPointerException when the session has no key store.
     */
    fun setPublicKey(publicKey: ByteArray) {
        keyStore!!.applyPublicKey(publicKey)
    }

    fun setDestinationId(id: ByteArray?) {
        destinationId = id
    }

    @Throws(
        CounterException::class,
        Crc32Exception::class,
        SignatureException::class,
        SubcounterException::class,
        SharedKeyNotSpecifiedException::class
    )
    /**
     * Steps run in order: key lookup, minimum size, trailer, counters, then length and decryption,
     * so a corrupt frame fails before anything is decrypted. For responses no key is looked up and
     * the Poly1305 tag is not checked, but plain frames still need a valid CRC32.
     */
    fun decodeFrame(payload: ByteArray, counter: Int, subcounter: Int, response: Boolean): Layer4Frame {
        val control = payload[10].toInt()
        val hasHmac = control and 0b1 == 0b1
        val hasEncryption = control and 0b100 == 0b100
        val publicKey = if ((hasEncryption || hasHmac) && !response) keyStore?.sharedKey() else null
        if ((hasEncryption || hasHmac) && !response && publicKey == null) {
            throw SharedKeyNotSpecifiedException("Shared key is not specified for the session")
        }

        val layer5bLength = if (hasEncryption) 24 else 0
        val layer5aLength = if (hasEncryption) 16 else 4
        // The smallest frame is the 13-byte header plus the nonce block and trailer: 17 bytes for
        // a plain frame, 53 with bit 2 set.
        require(payload.size >= 13 + layer5bLength + layer5aLength) { "Frame is too short" }
        val signatureField = payload.copyOfRange(0, payload.size - layer5aLength)
        val signature = payload.copyOfRange(payload.size - layer5aLength, payload.size)
        if (hasEncryption && !response && !signature.contentEquals(FrameCipher.poly1305(signatureField, publicKey!!))) {
            throw SignatureException("Poly1305 signature is incorrect")
        }
        if (!hasEncryption && !signature.contentEquals(ShortConverter.crc32(signatureField))) {
            throw Crc32Exception("CRC32 is incorrect")
        }

        var layer5b = byteArrayOf()
        if (hasEncryption) {
            layer5b = payload.copyOfRange(13, 13 + layer5bLength)
            // Counters are compared only when control bit 6, the response flag, is set.
            if (control.and(0b1000000) != 0) {
                val ctr = ShortConverter.readInt(layer5b, 8)
                if (ctr != counter) {
                    throw CounterException("Counter doesn't match, ctr = $ctr, counter = $counter")
                }
                val subctr = ShortConverter.readInt(layer5b, 12)
                if (subctr != subcounter) {
                    throw SubcounterException("Subcounter doesn't match, subctr = $subctr, subcounter = $subcounter")
                }
            }
        }

        // byte 12 holds the length of everything after the 13-byte header
        val layer5aLen = payload[12].toInt() and 0xff
        // With bit 2 set and a length of 50, the body is 50 - 24 - 16 = 10 bytes starting at
        // offset 37, and 13 + 50 - 16 = 47 must not exceed the frame size.
        require(layer5aLen >= layer5bLength + layer5aLength && 13 + layer5aLen - layer5aLength <= payload.size) {
            "Frame length is out of range"
        }
        var layer5a = ByteArray(layer5aLen - layer5bLength - layer5aLength)
        System.arraycopy(payload, (13 + layer5bLength), layer5a, 0, layer5a.size)
        if (hasHmac) {
            // This is the same nonce block that buildFrame passes to encrypt.
            val layer5aToHash = payload.copyOfRange(13, 13 + layer5bLength)

            layer5a = FrameCipher.decrypt(layer5a, layer5aToHash, publicKey!!)
        }

        // The header splits into bytes 0 to 4 and bytes 5 to 9, and the closure returns the
        // received trailer rather than computing a new one.
        val prefix = payload.copyOfRange(0, 5)
        val other = payload.copyOfRange(5, 10)
        return Layer4Frame(prefix, other, control.toByte(), payload[11], payload[12], layer5b, layer5a) { signature }
    }

    /**
     * Thrown when the control bits call for the shared key and the store has none.
     */
    class SharedKeyNotSpecifiedException(message: String) : Exception(message)
}
