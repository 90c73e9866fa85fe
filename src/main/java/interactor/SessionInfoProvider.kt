/*
 * isSessionActive is checked first, so requireSession runs only when there is a session; without
 * one the card number is null.
 */
package interactor

import de.ixnora.android.domain.SessionInteractor

/**
 * Names the buyer for the app store: the master card of the running session, if any.
 */
class SessionInfoProvider(private val sessionInteractor: SessionInteractor) {
    fun sessionInfo(): SessionInfo =
        SessionInfo(
            if (sessionInteractor.isSessionActive()) {
                sessionInteractor.requireSession().masterCard.number
            } else {
                null
            }
        )

    data class SessionInfo(val masterCardNumber: String?)
}
