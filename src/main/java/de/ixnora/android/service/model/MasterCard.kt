package de.ixnora.android.service.model

/**
 * What the app keeps of a read master card: the chip's uid, the card's number and its key. The key
 * also protects the backups made under this card, so only the same card opens them again.
 */
data class MasterCard(
    val uid: String,
    val number: String,
    val key: String
)
