package j8

import de.ixnora.android.domain.model.Session

/**
 * Hands the running session (its token and card) to the Tapkey side.
 */
class TapkeySessionInteractor {
    @Volatile
    var session: Session? = null
        private set

    fun setSession(session: Session) {
        this.session = session
    }

    fun clearSession() {
        session = null
    }
}
