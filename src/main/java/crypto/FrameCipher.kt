/*
 * Encryption and decryption are one operation because XSalsa20 is a stream cipher. The data is
 * XORed with a keystream made from key and nonce, so applying it twice with the same pair gives
 * the input back. Every call builds new engine and MAC objects.
 */
package crypto

import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV

/**
 * The secure frames' primitives: XSalsa20 (32-byte key, 24-byte nonce) for the data, Poly1305
 * (the 32-byte key as r and s) for the 16-byte tag.
 */
object FrameCipher {

    private const val NONCE_SIZE = 24
    private const val TAG_SIZE = 16

    fun poly1305(data: ByteArray, key: ByteArray): ByteArray {
        val mac = Poly1305()
        mac.init(KeyParameter(key))
        mac.update(data, 0, data.size)
        return ByteArray(TAG_SIZE).also { mac.doFinal(it, 0) }
    }

    fun encrypt(data: ByteArray, nonce: ByteArray, key: ByteArray): ByteArray = xsalsa20(data, nonce, key)

    fun decrypt(data: ByteArray, nonce: ByteArray, key: ByteArray): ByteArray = xsalsa20(data, nonce, key)

    // A frame without the layer-5b field has an empty nonce: it is taken as zero bytes.
    private fun xsalsa20(data: ByteArray, nonce: ByteArray, key: ByteArray): ByteArray {
        val engine = XSalsa20Engine()
        // copyOf pads a short nonce with zeros and cuts a long one at 24 bytes, so an 8-byte nonce
        // becomes those 8 bytes plus 16 zeros.
        engine.init(true, ParametersWithIV(KeyParameter(key), nonce.copyOf(NONCE_SIZE)))
        // The output is as long as the input; no tag is appended here, since poly1305 makes it
        // separately.
        return ByteArray(data.size).also { engine.processBytes(data, 0, data.size, it, 0) }
    }
}
