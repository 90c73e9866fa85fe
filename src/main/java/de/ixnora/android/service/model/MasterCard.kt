package de.ixnora.android.service.model

/** What a master card holds: its id and the secret that opens the session data. */
data class MasterCard(
    val id: String,
    val secret: String,
)
