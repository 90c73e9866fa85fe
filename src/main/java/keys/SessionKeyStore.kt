/*
 * Holds one X25519 key pair, made when the store is built, and turns a peer's public key into a
 * 32-byte shared secret. publicKey can be handed out at any time. sharedKey stays null until
 * applyPublicKey has run, and each later call replaces it with the secret for the new peer key.
 */
package keys

import java.security.SecureRandom
import org.bouncycastle.crypto.agreement.X25519Agreement
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters

/**
 * This side's X25519 key pair and the session key agreed with a peer: the X25519 shared secret
 * of our private key and the peer's public key.
 */
class SessionKeyStore(random: SecureRandom = SecureRandom()) {

    private val privateKey = X25519PrivateKeyParameters(random)
    private var sharedKey: ByteArray? = null

    /** Our public key, for the peer. */
    fun publicKey(): ByteArray = privateKey.generatePublicKey().encoded

    fun applyPublicKey(peerPublicKey: ByteArray) {
        val agreement = X25519Agreement().apply { init(privateKey) }
        val secret = ByteArray(agreement.agreementSize)
        agreement.calculateAgreement(X25519PublicKeyParameters(peerPublicKey, 0), secret, 0)
        sharedKey = secret
    }

    fun sharedKey(): ByteArray? = sharedKey
}
