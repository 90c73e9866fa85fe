/*
 * The last byte is the key type and the rest the card id; empty input throws.
 */
package entity

/** The part of a grant's payload after the schedule block: card id and key type. */
class PayloadEntity(val cardId: ByteArray, val keyType: Byte) {
    companion object {
        fun fromBytes(bytes: ByteArray) = PayloadEntity(bytes.copyOf(bytes.size - 1), bytes.last())
    }
}
