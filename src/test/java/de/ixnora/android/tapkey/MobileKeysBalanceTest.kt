package de.ixnora.android.tapkey

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.service.billing.PurchaseState
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.stubs.PlayBillingStandIn
import interactor.SensitiveDataInteractor
import purchase.BalanceChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import products.KeysProduct

/** The balance check the session starts: the worker compares purchase, products and grant limit. */
@RunWith(RobolectricTestRunner::class)
class MobileKeysBalanceTest {
    private lateinit var env: TapkeyTestEnvironment

    @Before
    fun setUp() {
        env = TapkeyTestEnvironment()
        // The 5 in this purchase is the value the grant limit is compared with below, and the
        // product carries the same purchase.
        val purchase = PurchaseState.Active("mobile_key_monthly_tier_1", 5, "token-1", false)
        (env.instance<BillingApi>() as PlayBillingStandIn).apply {
            setActivePurchase(purchase)
            addProduct(KeysProduct("mobile_key_monthly_tier_1", "Tier 1", null, 5, purchase))
        }
    }

    @After
    fun tearDown() = env.close()

    private fun startSession() {
        // Stored first, with the same password that startSession is given next.
        env.instance<SensitiveDataInteractor>().updateSensitiveData(MasterCard("04A1B2C3", "1001", "card-key"), null, false, "pw", null, null)
        env.instance<SessionInteractor>().startSession("pw")
    }

    /** The check as the session start enqueues it, run once the network is there. */
    private fun check(): WorkInfo {
        env.instance<BalanceChecker>().check()
        val workManager = WorkManager.getInstance(env.app)
        // single() requires exactly one work item under the name, also on the second check() in
        // one test.
        val id = workManager.getWorkInfosForUniqueWork("mobile_keys_balance_check").get().single().id
        // The work waits on its constraints; marking them met lets the test driver run it before
        // the state is read.
        WorkManagerTestInitHelper.getTestDriver(env.app)!!.setAllConstraintsMet(id)
        return workManager.getWorkInfoById(id).get()!!
    }

    @Test
    fun finishesOnceTheGrantLimitReadFromTapkeyMatchesThePurchase() {
        startSession()
        env.tapkey.setGrantsLimit(5)

        val work = check()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        // Read with a default of 0, so a positive value shows the worker wrote its finish date.
        assertTrue(work.outputData.getLong("FINISH_DATE", 0) > 0)
    }

    @Test
    fun retriesWhileTheLimitDiffersOrWithoutSession() {
        val withoutSession = check()
        // ENQUEUED after one run attempt means the worker ran and asked for a retry, rather than
        // never running.
        assertEquals(WorkInfo.State.ENQUEUED to 1, withoutSession.state to withoutSession.runAttemptCount)

        startSession()
        env.tapkey.setGrantsLimit(3)
        val differing = check()
        // A limit of 3 against the purchased 5 gives the same retry.
        assertEquals(WorkInfo.State.ENQUEUED to 1, differing.state to differing.runAttemptCount)
    }
}
