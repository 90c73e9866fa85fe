package de.ixnora.android.tapkey

import android.util.Base64
import de.ixnora.android.domain.BackgroundSyncInteractor
import de.ixnora.android.service.database.entity.ScheduleAssignmentEntity
import de.ixnora.android.service.database.entity.ScheduleSlotEntity
import de.ixnora.android.domain.tapkey.SyncErrorCodeMapper
import de.ixnora.android.tapkey.TapkeyTestEnvironment.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sync.ChangeType
import sync.SyncState

@RunWith(RobolectricTestRunner::class)
class SyncTapkeyInteractorTest {
    private lateinit var env: TapkeyTestEnvironment

    @Before
    fun setUp() {
        env = TapkeyTestEnvironment()
        env.tapkey.setGrantsLimit(5)
    }

    @After
    fun tearDown() = env.close()

    /**
     * True only when no person, permission or device sync row exists in any state or change type,
     * meaning every change was sent and cleared.
     */
    private fun syncTablesEmpty() = with(env.database) {
        SyncState.values().all { state ->
            personSyncDao().getByState(state, *ChangeType.values()).isEmpty() &&
                permissionSyncDao().getByState(state, *ChangeType.values()).isEmpty() &&
                deviceSyncDao().getByState(state, *ChangeType.values()).isEmpty()
        }
    }

    /** Person, permission, binding and removal reach the stand-in; the sync rows end deleted. */
    @Test
    fun changesOfTheAppTablesReachTapkey() {
        val sync = env.instance<BackgroundSyncInteractor>()
        // Both start and resumeSync are called here; the schedule test calls only start and still
        // sees its changes sent.
        sync.start()
        sync.resumeSync()
        val db = env.database
        // The device has no bound lock, so the permission added below cannot be granted yet.
        env.addDevice("d1", null)
        env.addPerson("p1", "+491701")
        await("contact") { env.tapkey.contacts().size == 1 && db.personDao().get("p1").contactId != null }
        assertEquals("+491701", env.tapkey.contacts()[0]["identifier"].asString)

        // The device is not bound yet: the grant fails and the row keeps state and error code.
        env.addPermission("d1", "p1")
        await("failed row") { db.permissionSyncDao().getByState(SyncState.FAILED, ChangeType.ADD).isNotEmpty() }
        // The failed row keeps DEVICE_NOT_MOBILE_KEY as its error code.
        assertEquals(SyncErrorCodeMapper.DEVICE_NOT_MOBILE_KEY, db.permissionSyncDao().getByState(SyncState.FAILED, ChangeType.ADD)[0].errorCode)

        // Bound: its permissions are granted.
        val boundLockId = env.bindLock("lock-1")
        // Setting the bound lock id alone is enough for the failed permission to be sent again and
        // granted.
        db.deviceDao().updateBoundLockId("d1", boundLockId)
        await("grant") { env.tapkey.grants().size == 1 && db.permissionDao().findPermission("d1", "p1").grantId != null }
        assertEquals(boundLockId, env.tapkey.grants()[0]["boundLockId"].asString)
        await("sms notification") { env.backend.notifications().isNotEmpty() }
        await("sync rows deleted", condition = ::syncTablesEmpty)
        // Also waits until the status stream reports nothing pending or running, not only until
        // the tables are empty.
        await("status drained") {
            sync.observeSyncStatus().blockingFirst().let { it.pendingCount() + it.runningCount() == 0 }
        }

        // The permission is deleted by its id, the device and person ids joined by a dash.
        db.permissionDao().delete("d1-p1")
        await("grant removed") { env.tapkey.grants().isEmpty() }
        db.personDao().delete("p1")
        await("contact removed") { env.tapkey.contacts().isEmpty() }
        await("sync rows deleted", condition = ::syncTablesEmpty)

        // Paused: edits are not sent.
        sync.pauseSync()
        env.addPerson("p2", "+491702")
        // With the sync paused there is no event to wait for, so the test waits a fixed 1.5 s and
        // expects still no contact.
        Thread.sleep(1500)
        assertTrue(env.tapkey.contacts().isEmpty())
    }

    /** A slot put on a permission goes into its grant's payload. */
    @Test
    fun scheduleSlotReachesTheGrant() {
        env.instance<BackgroundSyncInteractor>().start()
        env.addDevice("d1", env.bindLock("lock-1"))
        env.addPerson("p1", "+491701")
        await("contact") { env.database.personDao().get("p1").contactId != null }
        env.addPermission("d1", "p1")
        await("grant") { env.tapkey.grants().size == 1 }
        // days 0b11111 sets the five lowest bits; the start and end are 480 and 1020 minutes, that
        // is 08:00 and 17:00.
        env.database.scheduleSlotDao().insert(ScheduleSlotEntity("s1", days = 0b11111, startMinute = 480, endMinute = 1020))
        env.database.scheduleAssignmentDao().insert(ScheduleAssignmentEntity("d1-p1", "s1"))
        // Polls the single current grant until byte 9 of its decoded payload is 1.
        await("grant with the slot") {
            env.tapkey.grants().singleOrNull()?.get("customPayload")?.asString
                ?.let { Base64.decode(it, Base64.NO_WRAP)[9] == 1.toByte() } == true
        }
        // The schedule sync table must also hold no enqueued rows.
        await("sync rows deleted") { syncTablesEmpty() && env.database.scheduleSyncDao().getByState(SyncState.ENQUEUED).isEmpty() }
    }

    /** Rows left queued by an earlier run are sent again at start. */
    @Test
    fun queuedRowsAreSentAgainAtStart() {
        val db = env.database
        val person = env.addPerson("p1", "+491701")
        // A row left FAILED with code 500, inserted before start; start must pick it up and create
        // the contact.
        db.personSyncDao().insert(listOf(sync.PersonChangeEntity("p1", "p1", ChangeType.ADD, 1L, person, SyncState.FAILED, 500, 1L)))
        env.instance<BackgroundSyncInteractor>().start()
        await("contact") { env.tapkey.contacts().size == 1 }
        await("sync rows deleted", condition = ::syncTablesEmpty)
    }

    /** Paused, the sync stops watching the network; resumed, it watches it once again. */
    @Test
    fun pauseAndResumeWatchTheNetworkOnce() {
        val sync = env.instance<BackgroundSyncInteractor>()
        // The ConnectivityManager's shadow lists the registered network callbacks.
        val network = shadowOf(env.app.getSystemService(android.net.ConnectivityManager::class.java))
        sync.start()
        sync.pauseSync()
        assertEquals(0, network.networkCallbacks.size)
        sync.resumeSync()
        // Pause leaves no callback registered and resume leaves exactly one, so resuming does not
        // add a second.
        assertEquals(1, network.networkCallbacks.size)
    }
}
