package de.ixnora.android.tapkey

import android.util.Base64
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException
import de.ixnora.android.service.tapkey.sync.AddOrUpdateGrantCommand
import de.ixnora.android.tapkey.TapkeyTestEnvironment.Companion.await
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payload.CustomDataEncoder

@RunWith(RobolectricTestRunner::class)
class AddOrUpdateGrantCommandTest {
    private lateinit var env: TapkeyTestEnvironment
    private lateinit var command: AddOrUpdateGrantCommand
    private lateinit var contactId: String

    @Before
    fun setUp() {
        env = TapkeyTestEnvironment()
        command = env.instance()
        contactId = env.api.createContact("+491701", "Person p1").blockingGet().id
        env.addDevice("d1", env.bindLock("lock-1"))
        env.addPerson("p1", "+491701", contactId)
        env.addPermission("d1", "p1")
    }

    @After
    fun tearDown() = env.close()

    /**
     * Loaded again on every call, so grantId shows the command's latest write.
     */
    private fun permission() = env.database.permissionDao().findPermission("d1", "p1")

    @Test
    fun grantIsCreatedWithPayloadNotifiedAndStoredThenReplaced() {
        env.tapkey.setGrantsLimit(1)
        // blockingGet returns only after the grant is created and its id is stored.
        command.createOrUpdateGrant(permission()).blockingGet()
        val first = permission().grantId!!
        val grant = env.tapkey.grants().single()
        assertEquals(first, grant["id"].asString)
        // The payload is Base64 without line wraps; its length is the schedule block plus 7 plus
        // 1, and its last byte must be 92.
        val payload = Base64.decode(grant["customPayload"].asString, Base64.NO_WRAP)
        assertEquals(CustomDataEncoder.SCHEDULE_SIZE + 7 + 1, payload.size)
        assertEquals(92.toByte(), payload.last())
        // The SMS notification is sent asynchronously, so it is polled for instead of checked
        // once.
        await("sms notification") { env.backend.notifications().size == 1 }

        // An update removes the stored grant first, so the limit of 1 is not exceeded.
        command.createOrUpdateGrant(permission()).blockingGet()
        assertNotEquals(first, permission().grantId)
        assertEquals(permission().grantId, env.tapkey.grants().single()["id"].asString)
    }

    /** With the backend out of reach the SMS notification fails; the grant stands and nothing is left unhandled. */
    @Test
    fun failedNotificationLeavesTheGrant() {
        val unhandled = mutableListOf<Throwable>()
        // Errors that RxJava cannot deliver go to this handler; collecting them lets the test
        // assert that none escaped.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        // io work runs on the calling thread, so anything the command puts on io has finished and
        // been captured before the assertions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        env.tapkey.setGrantsLimit(1)
        // With the backend stopped the notification cannot be delivered, yet the grant must still
        // be created and stored.
        env.backend.stop()
        command.createOrUpdateGrant(permission()).blockingGet()
        assertEquals(permission().grantId, env.tapkey.grants().single()["id"].asString)
        assertEquals(listOf<Throwable>(), unhandled)
    }

    /** A stale stored grant id (404 on removal) and a grant the app does not know (409 Duplicate). */
    @Test
    fun goneAndDuplicateGrantsAreRecovered() {
        // A limit of 5 would let both grants coexist, so the single grant left at the end shows
        // the unknown one was removed.
        env.tapkey.setGrantsLimit(5)
        command.createOrUpdateGrant(permission()).blockingGet()
        val unknown = env.tapkey.grants().single()["id"].asString
        env.database.permissionDao().updateGrantId("gone", "d1", "p1")
        command.createOrUpdateGrant(permission()).blockingGet()
        val grant = env.tapkey.grants().single()
        // A new grant replaces the unknown one, and its id is what the database now holds.
        assertNotEquals(unknown, grant["id"].asString)
        assertEquals(grant["id"].asString, permission().grantId)
    }

    @Test
    fun noContactIdNoBoundLockAndUnpaidLimitFail() {
        // Without a contact id the command fails with PersonNotMobileKeyError, which carries the
        // person's uuid.
        env.database.personDao().updateContactId("p1", null)
        // await() blocks until the command ends, so the assertion sees the terminal error even if
        // it arrives on another thread.
        command.createOrUpdateGrant(permission()).test().await()
            .assertError { it is AddOrUpdateGrantCommand.PersonNotMobileKeyError && it.personUuid == "p1" }
        env.database.personDao().updateContactId("p1", contactId)
        env.database.deviceDao().updateBoundLockId("d1", null)
        // With the contact restored but no bound lock, the command fails with the device error
        // type instead.
        command.createOrUpdateGrant(permission()).test().await().assertError(AddOrUpdateGrantCommand.DeviceNotMobileKeyError::class.java)

        // The stand-in's limit starts at 0: nothing bought, no grant.
        env.database.deviceDao().updateBoundLockId("d1", env.tapkey.boundLocks().single()["id"].asString)
        command.createOrUpdateGrant(permission()).test().await()
            .assertError { it is TapkeyErrorResponseException && it.httpStatusCode == 403 }
        // The rejected call leaves no grant behind.
        assertTrue(env.tapkey.grants().isEmpty())
    }
}
