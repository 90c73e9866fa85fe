package de.ixnora.android.service.model

/**
 * A token handed out by a server (firmware updates, mobile keys), kept with the session data.
 */
data class Token(val value: String)
