/*
 * Keeps one Tapkey login per session: setSession stores the session and logs in, login replaces
 * any attempt still running, and clearSession cancels it and wipes both stored Tapkey values. Work
 * runs on the I/O scheduler; failures are also published.
 */
package interactor

import de.ixnora.android.domain.model.Session
import de.ixnora.android.service.auth.AuthApiClient
import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * Hands the running session (its token and card) to the Tapkey side: the session's token signs
 * in at the app's backend, whose mobile-keys user token is the Tapkey access token; the Tapkey
 * user's owner account goes with it into [TapkeyStore]. Ending the session clears both.
 */
class TapkeySessionInteractor(
    private val authApiClient: AuthApiClient,
    private val tapkeyApiService: TapkeyApiService,
    private val tapkeyStore: TapkeyStore,
) {
    @Volatile
    var session: Session? = null
        private set

    private var login: Disposable? = null
    private val loginFailures = PublishSubject.create<Throwable>()

    fun setSession(session: Session) {
        this.session = session
        login()
    }

    /** Signs the session in to Tapkey; a session without a token has no mobile keys to sign in. */
    @Synchronized
    fun login() {
        val token = session?.token ?: return
        // Disposing a running attempt stops its callbacks, so only the newest login writes the
        // owner account.
        login?.dispose()
        // The access token is saved as soon as it arrives; an empty ownerAccountIds list makes
        // first() throw, which ends in the error branch.
        login = authApiClient.fetchMobileKeysUserToken(AuthApiClient.AuthParams(token.value))
            .doOnSuccess { tapkeyStore.accessToken = it.token }
            .flatMap { tapkeyApiService.getUserInfo() }
            .map { it.ownerAccountIds.first() }
            .subscribeOn(Schedulers.io())
            .subscribe({ ownerAccountId ->
                tapkeyStore.ownerAccountId = ownerAccountId
            }, { error ->
                Timber.w(error, "Tapkey login failed")
                // Any failure clears the access token; ownerAccountId is left as it was.
                tapkeyStore.accessToken = null
                // Only current observers see this; one that subscribes later misses it.
                loginFailures.onNext(error)
            })
    }

    /** A failed login, for the user to try it again. */
    fun observeLoginFailures(): Observable<Throwable> = loginFailures.hide()

    @Synchronized
    fun clearSession() {
        // Disposing first keeps a running login from writing a token back after it is cleared.
        login?.dispose()
        session = null
        tapkeyStore.accessToken = null
        tapkeyStore.ownerAccountId = null
    }
}
