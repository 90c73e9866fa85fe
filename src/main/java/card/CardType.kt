/*
 * isKnown is false only for UNKNOWN; every DESFire constant counts as known.
 */
package card

/** The kind of an access card, as the card library tells it. */
enum class CardType {
    UNKNOWN,
    DESFIRE_EV1,
    DESFIRE_EV2,
    DESFIRE_EV3;

    fun isKnown(): Boolean = this != UNKNOWN
}
