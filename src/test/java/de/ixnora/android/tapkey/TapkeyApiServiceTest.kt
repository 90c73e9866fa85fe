/*
 * Exercises TapkeyApiService against the TapkeyStandInServer that TapkeyTestEnvironment starts,
 * checking replies, server state and the local TapkeyStore after each call. Each test gets a new
 * environment in setUp, signed in by default, and tearDown stops both servers and resets the
 * RxJava hooks, so nothing carries over between tests. The first test orders its calls by their
 * data: a lock is bound and a contact created before a grant can name both, and the session is
 * cleared last because every later call would fail. The second test runs the unbind worker
 * directly through TestWorkerBuilder.
 */
package de.ixnora.android.tapkey

import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import de.ixnora.android.domain.usecase.device.TapKeyUnbindDeviceWorker
import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException
import de.ixnora.android.service.tapkey.TapkeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import interactor.TapkeySessionInteractor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class TapkeyApiServiceTest {
    private lateinit var env: TapkeyTestEnvironment

    @Before
    fun setUp() {
        env = TapkeyTestEnvironment()
    }

    @After
    fun tearDown() = env.close()

    /** Binding a lock, the lock list with battery, contacts, grants and the (unpaid) grants limit. */
    @Test
    fun boundLocksContactsGrantsAndLimits() {
        val api = env.api
        // The binding request blob is read back as UTF-8 text and must begin with the physical
        // lock id followed by a colon.
        val request = api.getOfflineBindingRequest("lock-1").blockingGet()
        assertTrue(String(request.requestBlobBytes).startsWith("lock-1:"))
        val lock = api.createBoundLock("lock-1", "response", "Front door", "").blockingGet()
        val device = api.getBoundDevices().blockingGet().single()
        assertEquals("lock-1", device.physicalLockId)
        assertEquals(lock.id, device.boundId)
        assertNotNull(device.batteryStateTime)

        // With no limit set on the server the single limit is 0, and fetching it also stores it in
        // TapkeyStore.grantsLimit; after the server's limit becomes 3, a second fetch shows the
        // store follows the latest reply.
        val limits = api.getGrantsLimits().blockingGet()
        assertEquals(0, limits.single().limitValue)
        assertEquals(0, env.instance<TapkeyStore>().grantsLimit)
        env.tapkey.setGrantsLimit(3)
        api.getGrantsLimits().blockingGet()
        assertEquals(3, env.instance<TapkeyStore>().grantsLimit)

        val contact = api.createContact("+491701", "Anna").blockingGet()
        assertEquals(listOf(contact.id), api.getContacts().blockingGet().map { it.id })
        val grant = api.createGrant(contact.id, lock.id, java.util.Date(0), null, "AA==").blockingGet()
        assertEquals(grant.id, api.getAllGrants().blockingGet().single().id)
        assertEquals(java.util.Date(0), api.getGrantsForLock(contact.id).blockingGet().single().getValidFromDate())

        // A second identical grant must fail with HTTP 409 and error code Duplicate;
        // test().await() waits for the terminal event so assertError can inspect it, where
        // blockingGet would throw.
        api.createGrant(contact.id, lock.id, java.util.Date(0), null, "AA==").test().await()
            .assertError { it is TapkeyErrorResponseException && it.httpStatusCode == 409 && it.errorCode == "Duplicate" }
        // Deleting an unknown grant fails with 404, and the exception carries the DELETE request
        // that produced it.
        api.deleteGrant("missing").test().await()
            .assertError { it is TapkeyErrorResponseException && it.httpStatusCode == 404 && it.request?.method() == "DELETE" }

        // Once the session is cleared, the same call that worked above fails with
        // LoginRequiredException instead of returning contacts.
        env.instance<TapkeySessionInteractor>().clearSession()
        api.getContacts().test().await().assertError(TapkeyApiService.LoginRequiredException::class.java)
    }

    @Test
    fun unbindWorkerRemovesTheBoundLock() {
        val boundId = env.bindLock("lock-1")
        val request = TapKeyUnbindDeviceWorker.createRequest(boundId)
        // The single-thread executor serves as the worker's background executor; doWork is then
        // called directly on the test thread, so no WorkManager scheduling is involved.
        val worker = TestWorkerBuilder.from(env.app, request, Executors.newSingleThreadExecutor()).build()
        // The first run unbinds the lock created by bindLock and leaves the server with no bound
        // locks.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertTrue(env.tapkey.boundLocks().isEmpty())
        // Running the same worker again finds nothing to unbind and must report failure rather
        // than success.
        assertEquals(ListenableWorker.Result.failure(), worker.doWork())
    }
}
