package de.ixnora.android.domain

import android.bluetooth.BluetoothManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.ixnora.android.App
import de.ixnora.android.initializeWorkManagerOnItsOwnThread
import de.ixnora.android.MainActivity
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.stubs.PlayBillingStandIn
import de.ixnora.android.tapkey.TapkeyTestEnvironment.Companion.await
import j8.SensitiveDataInteractor
import ma.PurchasesStore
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
    private val app = RuntimeEnvironment.getApplication() as App
    private val kodein = app.kodein.direct
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter

    @Before
    fun setUp() {
        initializeWorkManagerOnItsOwnThread(app)
        shadowOf(adapter).setEnabled(true)
        (kodein.instance<BillingApi>() as PlayBillingStandIn).addProduct(SubscriptionProduct("mobile_key_monthly_tier_1", "Tier 1", null))
        kodein.instance<SensitiveDataInteractor>()
            .updateSensitiveData(MasterCard("04A1B2C3", "1001", "card-key"), "Office", false, "Tasdfk&*8", null, null)
    }

    private fun state(uniqueWork: String): WorkInfo.State? =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueWork).get().singleOrNull()?.state

    private fun scanCallbacks() = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.size

    @Test
    fun launcherStartBeginsSyncScannerBalanceCheckAndProducts() {
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertTrue(kodein.instance<SessionInteractor>().isSessionActive())
        assertEquals(WorkInfo.State.ENQUEUED, state(BackgroundSyncInteractor.SYNC_WORK_NAME))
        assertEquals(WorkInfo.State.ENQUEUED, state("mobile_keys_balance_check"))
        assertEquals(1, scanCallbacks())
        await("feature products") { kodein.instance<PurchasesStore>().products().isNotEmpty() }
    }

    @Test
    fun launcherStopPausesAndTheStopWorkerEndsTheSession() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.pause().stop()
        // The process goes to the background (ProcessLifecycleOwner moves to CREATED).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED

        await("the stop worker") {
            ShadowLooper.idleMainLooper()
            state("stop_application_work_id") == WorkInfo.State.SUCCEEDED
        }
        assertFalse(kodein.instance<SessionInteractor>().isSessionActive())
        assertEquals(WorkInfo.State.CANCELLED, state(BackgroundSyncInteractor.SYNC_WORK_NAME))
        assertEquals(0, scanCallbacks())
    }
}
