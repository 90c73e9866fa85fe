package de.ixnora.android.domain

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import androidx.work.WorkInfo
import androidx.work.WorkManager
import connection.BleSession
import de.ixnora.android.App
import de.ixnora.android.initializeWorkManagerOnItsOwnThread
import de.ixnora.android.MainActivity
import de.ixnora.android.device.ble.BleDomDeviceProtocol
import de.ixnora.android.device.frames.layer4.Layer4FrameUtils
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.stubs.PlayBillingStandIn
import de.ixnora.android.tapkey.TapkeyTestEnvironment.Companion.await
import interactor.SensitiveDataInteractor
import lock.StandInLock
import store.PurchasesStore
import model.SerialNumber
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import product.SubscriptionProduct

/** The session's services as the launcher starts and stops them. */
@RunWith(RobolectricTestRunner::class)
class SessionLifecycleTest {
    /**
     * The application Robolectric created for this test; its kodein graph hands out the same
     * instances the activity uses, so lookups here observe the activity's objects.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val kodein = app.kodein.direct
    /**
     * The adapter whose shadow controls enabling, scan callbacks and remote devices; the `!!`
     * fails construction of the test if the Bluetooth service is missing.
     */
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    @Before
    fun setUp() {
        // Android starts the manifest's providers with the process; Robolectric only on first use
        app.contentResolver.acquireContentProviderClient("de.ixnora.android.androidx-startup")?.close()
        // Done before any activity is built, because both the launch and the state helper reach
        // WorkManager.getInstance.
        initializeWorkManagerOnItsOwnThread(app)
        // Robolectric's shadow adapter starts disabled; enabling it lets the session's scan
        // register the callback that scanCallbacks counts.
        shadowOf(adapter).setEnabled(true)
        (kodein.instance<BillingApi>() as PlayBillingStandIn).addProduct(SubscriptionProduct("mobile_key_monthly_tier_1", "Tier 1", null))
        // Stored before any launch, so the session the launcher starts already has a master card;
        // the password argument is used as it stands.
        kodein.instance<SensitiveDataInteractor>()
            .updateSensitiveData(MasterCard("04A1B2C3", "1001", "card-key"), "Office", false, "Tasdfk&*8", null, null)
    }

    /**
     * State of the one work item under a unique name; null when nothing was enqueued, and
     * singleOrNull also yields null for several items, so an assertion then fails instead of
     * picking one.
     */
    private fun state(uniqueWork: String): WorkInfo.State? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueWork).get().singleOrNull()?.state

    /**
     * Count of LE scan callbacks on the shadow scanner: 1 while the session scans, 0 after it
     * stops.
     */
    private fun scanCallbacks() = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.size

    @Test
    fun launcherStartBeginsSyncScannerBalanceCheckAndProducts() {
        // setup() runs create, start, post-create, resume and visible in a row, so the launcher's
        // start work has run before the assertions.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertTrue(kodein.instance<SessionInteractor>().isSessionActive())
        assertEquals(WorkInfo.State.ENQUEUED, state(BackgroundSyncInteractor.SYNC_WORK_NAME))
        assertEquals(WorkInfo.State.ENQUEUED, state("mobile_keys_balance_check"))
        assertEquals(1, scanCallbacks())
        // Products arrive asynchronously, so the store is polled until it lists the one added in
        // setUp.
        await("feature products") { kodein.instance<PurchasesStore>().products().isNotEmpty() }
    }

    @Test
    fun launcherStopPausesAndTheStopWorkerEndsTheSession() {
        // The launcher leaving the foreground; the session is not ended by stop itself but by the
        // worker enqueued for it, which the loop below waits for.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        await("the stop worker") {
            // Robolectric's paused main looper runs posted tasks only when idled, so each poll
            // drains it before reading the work state.
            ShadowLooper.idleMainLooper()
            state("stop_application_work_id") == WorkInfo.State.SUCCEEDED
        }
        assertFalse(kodein.instance<SessionInteractor>().isSessionActive())
        // The sync work ends CANCELLED, not merely left enqueued.
        assertEquals(WorkInfo.State.CANCELLED, state(BackgroundSyncInteractor.SYNC_WORK_NAME))
        assertEquals(0, scanCallbacks())
    }

    /** A lock advertising when the session starts gets its GATT session; a frame reaches it. */
    @Test
    fun lockFoundByTheSessionsScanGetsASessionThatAFrameReaches() {
        val lock = StandInLock(SerialNumber(byteArrayOf(1, 2, 3, 4, 5)), byteArrayOf(0x0A, 0x0B, 0x0C, 0x0D))
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        // Queued on the shadow scanner before launch, so the scan the session starts reports it
        // right away; RSSI -40, timestamp 0.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(lock.advertisement()), -40, 0L))
        Robolectric.buildActivity(MainActivity::class.java).setup()

        val protocol = kodein.instance<BleDomDeviceProtocol>()
        // Exactly this lock is keyed by its serial, which shows the advertisement was parsed into
        // that serial number.
        assertEquals(setOf(lock.serialNumber), protocol.serialBleDeviceMap.keys)
        // The test expects true for the known serial; the GATT object it leads to appears on the
        // device's shadow only after the main looper is idled.
        assertTrue(protocol.requestFrame(lock.serialNumber))
        ShadowLooper.idleMainLooper()
        val gatt = shadowOf(device).bluetoothGatts.single()
        // The service must be discoverable before the connection is reported, so discovery finds
        // the lock's characteristics.
        shadowOf(gatt).addDiscoverableService(lock.gattService())
        shadowOf(gatt).notifyConnection(device.address)
        ShadowLooper.idleMainLooper()

        // The last bytes written to the GATT; parsed as a layer-4 frame, its dst must equal the
        // lock's address, proving the frame was sent to this lock.
        val frame = shadowOf(gatt).latestWrittenBytes
        assertArrayEquals(lock.serialNumber.address(), Layer4FrameUtils.parseFrame(frame).dst)
        val characteristic = gatt.getService(BleSession.SERVICE_UUID).getCharacteristic(BleSession.NOTIFY_UUID)
        // The lock's reply arrives as a change on the session's notify characteristic, the way a
        // real lock answers.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, lock.answer(frame))
        ShadowLooper.idleMainLooper()
        // The GATT stays open after the answer, so the reply was accepted rather than ending the
        // connection.
        assertFalse(shadowOf(gatt).isClosed)
    }
}
