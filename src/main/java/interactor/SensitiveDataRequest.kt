/*
 * Only the uid is needed; toSensitiveDataRequest takes it from a MasterCard.
 */
package interactor

import de.ixnora.android.service.model.MasterCard

/**
 * Asks for the sensitive data stored for one master card.
 */
data class SensitiveDataRequest(val uid: String)

fun MasterCard.toSensitiveDataRequest(): SensitiveDataRequest = SensitiveDataRequest(uid)
