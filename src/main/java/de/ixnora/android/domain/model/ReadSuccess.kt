/*
 * Successful card read wrapping one AccessCardData plus a random-id flag, with shortcut properties
 * read from that data once at construction.
 */
package de.ixnora.android.domain.model

import utils.ByteUtils
import card.AccessCardData
import card.CardType

class ReadSuccess(
    val accessCardData: AccessCardData,
    val isRandomId: Boolean = false
) : CardReadResult() {

    /**
     * Hex form of the same uid bytes that rawData exposes unchanged.
     */
    val hexId = ByteUtils.toHex(accessCardData.uid)
    val rawData = accessCardData.uid
    /**
     * A null card type becomes CardType.UNKNOWN, so cardType and isCardTypeKnown never deal with
     * null.
     */
    val cardType: CardType = accessCardData.cardType ?: CardType.UNKNOWN
    val cardAuthData = accessCardData.cardAuthData
    val cardStatus = accessCardData.cardStatus
    val cardName = accessCardData.cardName

    val isCardTypeKnown: Boolean
        get() = cardType.isKnown()

    /**
     * Equality and hash consider only accessCardData and isRandomId; the shortcut properties read
     * from it are left out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadSuccess) return false

        if (accessCardData != other.accessCardData) return false
        if (isRandomId != other.isRandomId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accessCardData.hashCode()
        result = 31 * result + isRandomId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReadSuccess(accessCardData=$accessCardData, isRandomId=$isRandomId)"
    }


}
