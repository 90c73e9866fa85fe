/*
 * Keeps the current session in a memory store and publishes each freshly stored session to
 * observers. startSession looks up sensitive data by password and hands its card to
 * activateWithCard, which stores the session and, only if that succeeds, cancels scheduled
 * firmware work and activates the device. Each update method reads the current session through
 * requireSession, writes sensitive data with one field replaced, then reloads it by the same card
 * so the store and subscribers see the new values. finishSession sets a flag so that a later
 * requireSession can tell a finished session from one never started.
 */
package de.ixnora.android.domain

import logging.subscribeAndLog
import de.ixnora.android.domain.model.Session
import de.ixnora.android.service.fwu.FirmwareUpdateWorkScheduler
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.model.SensitiveData
import de.ixnora.android.service.model.Token
import de.ixnora.android.service.model.toSession
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import io.sentry.Sentry
import interactor.DomDeviceInteractor
import interactor.SensitiveDataInteractor
import interactor.toSensitiveDataRequest
import store.SessionMemoryStore
import connection.ConnectionType
import timber.log.Timber
import disposables.addToGlobalDisposables

class SessionInteractor(
    private val sessionMemoryStore: SessionMemoryStore,
    private val sensitiveDataInteractor: SensitiveDataInteractor,
    private val domDeviceInteractor: DomDeviceInteractor,
    private val firmwareScheduler: FirmwareUpdateWorkScheduler
) {
    /**
     * Set by finishSession and cleared whenever a session is stored again; read only by
     * requireSession when the store is empty, to choose which exception to throw.
     */
    private var sessionFinished: Boolean = false

    /**
     * A PublishSubject only delivers sessions emitted after subscription, so observeSession hands
     * it out only while no session is active.
     */
    private val sessionSubject = PublishSubject.create<Session>()

    /**
     * Emits true once the data is stored and published; any error in the chain becomes false, and
     * if the lookup completes empty the Maybe completes without a value.
     */
    private fun storeSessionForCard(card: MasterCard): Maybe<Boolean> =
        sensitiveDataInteractor.getSensitiveData(card.toSensitiveDataRequest())
            .map { it: SensitiveData ->
                sessionMemoryStore.store(it)
                sessionSubject.onNext(it.toSession())
                // A session stored after finishSession counts as live again, so requireSession
                // stops throwing SessionWasFinishedException.
                sessionFinished = false
                true
            }
            .onErrorReturnItem(false)

    fun updatePassword(password: String) {
        // Only the finished-session case is caught; the plain IllegalAccessException for a session
        // never started reaches the caller.
        try {
            val session = requireSession()
            sensitiveDataInteractor
                .updateSensitiveData(
                    masterCard = session.masterCard,
                    label = session.label,
                    flag = session.flag,
                    password = password,
                    fwuToken = session.fwuToken,
                    token = session.token
                )
            // Reloads by the same card so the memory store and sessionSubject reflect the updated
            // values.
            storeSessionForCard(session.masterCard)
                .subscribeAndLog { }
                .addToGlobalDisposables()
        } catch (e: SessionWasFinishedException) {
            Sentry.captureException(e)
            Timber.i(e)
        }
    }

    fun finishSession() {
        // Set before the store is cleared so any later requireSession call throws
        // SessionWasFinishedException instead of the generic exception.
        sessionFinished = true
        // Both NFC and BLE are turned off when the session ends.
        domDeviceInteractor.disableConnections(listOf(ConnectionType.NFC, ConnectionType.BLE))
        sessionMemoryStore.clear()
    }

    /**
     * Store empty after finishSession gives SessionWasFinishedException, reported to Sentry; store
     * empty with no finish gives IllegalAccessException.
     */
    fun requireSession(): Session {
        return if (sessionMemoryStore.hasSession()) {
            sessionMemoryStore.load().toSession()
        } else if (sessionFinished) {
            Sentry.captureException(SessionWasFinishedException())
            throw SessionWasFinishedException()
        } else {
            throw IllegalAccessException("Start session before")
        }
    }

    fun isSessionActive() = sessionMemoryStore.hasSession()

    /**
     * While active, returns a one-item Observable that completes at once; otherwise returns the
     * subject, which emits each future session and never completes.
     */
    fun observeSession(): Observable<Session> {
        return if (isSessionActive()) {
            Observable.just(sessionMemoryStore.load().toSession())
        } else {
            sessionSubject
        }
    }

    fun activateWithCard(masterCard: MasterCard) {
        // The filter drops a false result, so firmware work is cancelled and the device activated
        // only after the session was stored.
        storeSessionForCard(masterCard)
            .filter { it }
            .subscribeBy(
                onError = {
                    Timber.e("Failed to save session")
                }
            ) {
                // Scheduled firmware work is cancelled before the device is activated with the
                // card.
                firmwareScheduler.cancelScheduled()
                domDeviceInteractor.activate(masterCard)
            }
            .addToGlobalDisposables()
    }

    fun startSession(password: String = DEFAULT_PASSWORD) {
        // Returns early without any lookup if a session is already held, so a second call is a
        // no-op.
        if (isSessionActive()) {
            Timber.d("Session was already activated.")
            return
        }

        // Only onSuccess is handled; the card from the found data goes through activateWithCard.
        sensitiveDataInteractor.getSensitiveDataByPassword(password)
            .subscribeBy(
                onSuccess = {
                    activateWithCard(it.masterCard)
                }
            )
            .addToGlobalDisposables()

    }

    /**
     * A null token is passed through as-is, clearing the stored token.
     */
    fun updateToken(token: Token?) {
        try {
            val session = requireSession()
            sensitiveDataInteractor
                .updateSensitiveData(
                    masterCard = session.masterCard,
                    label = session.label,
                    flag = session.flag,
                    password = session.password,
                    fwuToken = session.fwuToken,
                    token = token,
                    extra = session.extra
                )
            storeSessionForCard(session.masterCard)
                .subscribeAndLog { }
                .addToGlobalDisposables()
        } catch (e: SessionWasFinishedException) {
            Timber.i(e)
        }
    }

    fun updateFlag(flag: Boolean) {
        try {
            val session = requireSession()
            sensitiveDataInteractor.updateSensitiveData(
                masterCard = session.masterCard,
                label = session.label,
                flag = flag,
                password = session.password,
                fwuToken = session.fwuToken,
                token = session.token,
                extra = session.extra
            )
            storeSessionForCard(session.masterCard)
                .subscribeAndLog { }
                .addToGlobalDisposables()
        } catch (e: SessionWasFinishedException) {
            Timber.i(e)
        }
    }

    fun updateLabel(label: String?) {
        try {
            val session = requireSession()
            sensitiveDataInteractor.updateSensitiveData(
                masterCard = session.masterCard,
                label = label,
                flag = session.flag,
                password = session.password,
                fwuToken = session.fwuToken,
                token = session.token,
                extra = session.extra
            )
            storeSessionForCard(session.masterCard)
                .subscribeAndLog { }
                .addToGlobalDisposables()
        } catch (e: SessionWasFinishedException) {
            Timber.i(e)
        }
    }

    fun updateFirmwareToken(fwuToken: Token) {
        try {
            val session = requireSession()
            sensitiveDataInteractor.updateSensitiveData(
                masterCard = session.masterCard,
                label = session.label,
                flag = session.flag,
                password = session.password,
                fwuToken = fwuToken,
                token = session.token,
                extra = session.extra
            )
            storeSessionForCard(session.masterCard)
                .subscribeAndLog { }
                .addToGlobalDisposables()
        } catch (e: SessionWasFinishedException) {
            Timber.i(e)
        }
    }

    /**
     * Sets the session password to the default constant through the normal update path.
     */
    fun unlockDefault() = updatePassword(DEFAULT_PASSWORD)

    /**
     * Being a subclass of IllegalAccessException, it is also caught by any handler for that type.
     */
    class SessionWasFinishedException : IllegalAccessException("Session was finished")

    private companion object {
        // Password used when the session is started or unlocked without a user password
        private const val DEFAULT_PASSWORD = "Tasdfk&*8"
    }
}
