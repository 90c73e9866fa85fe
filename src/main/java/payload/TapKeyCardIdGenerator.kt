/*
 * Hashes the UTF-8 user number with SHA-256 and keeps the first 7 of its 32 bytes, so one user
 * number always gives the same id.
 */
package payload

import java.security.MessageDigest

/** The 7-byte card id of a person's mobile key, made from the person's user number. */
class TapKeyCardIdGenerator {
    fun generateIdNumber(userId: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(userId.toByteArray(Charsets.UTF_8)).copyOf(CARD_ID_SIZE)

    companion object {
        const val CARD_ID_SIZE = 7
    }
}
