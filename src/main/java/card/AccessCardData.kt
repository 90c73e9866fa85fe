/*
 * Holds what a card read returned. Equality, hashing and printing go by array content rather than
 * array identity, so two reads of the same card compare equal.
 */
package card

/** What reading an access card gave. */
class AccessCardData(
    val uid: ByteArray,
    val cardType: CardType?,
    val cardAuthData: ByteArray? = null,
    val cardStatus: Int? = null,
    val cardName: String? = null,
) {
    /**
     * Two null auth-data arrays count as equal, since Kotlin's nullable contentEquals accepts null
     * on either side.
     */
    override fun equals(other: Any?): Boolean =
        other is AccessCardData && uid.contentEquals(other.uid) && cardType == other.cardType &&
            cardAuthData.contentEquals(other.cardAuthData) && cardStatus == other.cardStatus &&
            cardName == other.cardName

    override fun hashCode(): Int {
        var result = uid.contentHashCode()
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + cardAuthData.contentHashCode()
        result = 31 * result + (cardStatus ?: 0)
        result = 31 * result + (cardName?.hashCode() ?: 0)
        return result
    }

    /**
     * cardAuthData is left out of the printed form.
     */
    override fun toString(): String =
        "AccessCardData(uid=${uid.contentToString()}, cardType=$cardType, cardStatus=$cardStatus, cardName=$cardName)"
}
