/*
 * Holds the session data of one master card and converts it into the domain Session field by
 * field.
 */
package de.ixnora.android.service.model

import de.ixnora.android.domain.model.Session

/**
 * The session data stored for one master card. The password is the one a session is started
 * with; it is not the card's key.
 */
data class SensitiveData(
    val masterCard: MasterCard,
    val label: String?,
    val flag: Boolean,
    val password: String,
    val fwuToken: Token?,
    val token: Token?,
    val extra: String?
)

/**
 * Arguments are positional, so their order has to follow Session's constructor.
 */
fun SensitiveData.toSession(): Session =
    Session(masterCard, label, flag, password, fwuToken, token, extra)
