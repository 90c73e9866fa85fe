/*
 * Builds the Robolectric app wired to two local servers for the Tapkey tests: construction starts
 * both, points ServiceUrls at them, sets up a test WorkManager and, unless signedIn is false,
 * signs in and waits for the session. Tests reach app objects through instance, which resolves
 * them from the App's Kodein container, and seed the database through the add helpers. close stops
 * both servers and resets RxJavaPlugins, so each test must call it when done.
 */
package de.ixnora.android.tapkey

import android.app.Application
import androidx.work.testing.WorkManagerTestInitHelper
import de.ixnora.android.App
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.service.tapkey.ServiceUrls
import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.domain.model.Session
import de.ixnora.android.domain.tapkey.TapkeyInteractor
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.model.Token
import de.ixnora.android.stubs.AppBackendStandInServer
import de.ixnora.android.stubs.TapkeyStandInServer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import interactor.TapkeySessionInteractor
import model.Device
import org.junit.Assert.fail
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import person.Person

/**
 * The app with both stand-in servers started and the URLs pointed at them; signed in to Tapkey as
 * a session does (the backend knows the card's token) unless [signedIn] is false.
 */
class TapkeyTestEnvironment(signedIn: Boolean = true) {
    /**
     * Both servers start as their fields initialize, before the init block, so their urls are
     * ready when ServiceUrls is set.
     */
    val tapkey = TapkeyStandInServer().start() as TapkeyStandInServer
    val backend = AppBackendStandInServer().start() as AppBackendStandInServer
    val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The URLs are set before the sign-in below so that it reaches these servers.
     */
    init {
        ServiceUrls.tapkey = tapkey.url
        ServiceUrls.backend = backend.url
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        if (signedIn) {
            // The backend is told the card's token before the session is set, and the constructor
            // then blocks until TapkeyInteractor reports an active session, or the test fails
            // after await's 20 second default.
            backend.addUserToken(CARD_TOKEN, "user-token")
            instance<TapkeySessionInteractor>().setSession(Session(CARD, null, false, "pw", null, Token(CARD_TOKEN), null))
            await("Tapkey login") { instance<TapkeyInteractor>().isTapkeySessionActive() }
        }
    }

    /**
     * The reified T lets callers write instance<T>() and have Kodein look up the binding for T;
     * the cast throws if the running application is not App.
     */
    inline fun <reified T : Any> instance(): T = (app as App).kodein.direct.instance()

    val database: AppDatabase get() = instance()
    val api: TapkeyApiService get() = instance()

    /** A lock bound on the stand-in through the API; its bound lock id. */
    fun bindLock(physicalLockId: String): String = api.createBoundLock(physicalLockId, "blob", "Door $physicalLockId", "").blockingGet().id

    fun addPerson(id: String, phone: String?, contactId: String? = null) =
        Person(id, "Person $id", phone, contactId).also { database.personDao().insert(it) }

    fun addPermission(deviceId: String, personId: String) =
        PermissionEntity("$deviceId-$personId", deviceId, personId).also { database.permissionDao().insert(it) }

    fun addDevice(id: String, boundLockId: String?) = Device(id, "Door $id", boundLockId).also { database.deviceDao().insert(it) }

    fun close() {
        // Stopping the servers and resetting every RxJava plugin hook keeps one test's servers and
        // schedulers from reaching the next.
        tapkey.stop()
        backend.stop()
        RxJavaPlugins.reset()
    }

    companion object {
        val CARD = MasterCard("04A1B2C3", "1001", "card-key")

        /** The mobile-keys token stored with the card's session. */
        const val CARD_TOKEN = "card-token-1001"

        /**
         * Polls condition on the calling thread, sleeping 50 ms between checks, and fails the test
         * naming what once more than timeoutMillis has passed; a condition already true returns at
         * once, and the 20_000 ms default allows about 400 polls.
         */
        fun await(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (!condition()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
                Thread.sleep(50)
            }
        }
    }
}
