package de.ixnora.android.domain.model

import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.model.Token

/**
 * The running session: the master card in use and what is stored with it.
 */
data class Session(
    val masterCard: MasterCard,
    val label: String?,
    val flag: Boolean,
    val password: String,
    val fwuToken: Token?,
    val token: Token?,
    val extra: String?
)
