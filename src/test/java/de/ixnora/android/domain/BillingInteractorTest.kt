/*
 * Runs BillingInteractor against the application's Kodein graph, where the billing API resolves to
 * an object the tests fill with products and purchases. Products listed by the billing API feed
 * getProducts. Feature products copied into the purchases store decide whether purchaseTier may
 * proceed, and purchases set on the billing API drive availability and status. The last test shows
 * the licence server refusing vouchers and purchase hand-overs, both before and after a session is
 * started.
 */
package de.ixnora.android.domain

import androidx.work.testing.WorkManagerTestInitHelper
import de.ixnora.android.App
import de.ixnora.android.domain.usecase.store.CannotBuyProductException
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.billing.PurchaseState
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.stubs.LicenceServerStandIn
import de.ixnora.android.stubs.PlayBillingStandIn
import products.LoadFeatureProductsUseCase
import products.TrackNotConsumedPurchasesForMasterCardUseCase
import interactor.SensitiveDataInteractor
import java.util.Date
import store.PurchasesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import product.Product
import product.SubscriptionProduct
import store.VoucherStore

@RunWith(RobolectricTestRunner::class)
class BillingInteractorTest {
    private val kodein = (RuntimeEnvironment.getApplication() as App).kodein.direct
    private val billing = kodein.instance<BillingInteractor>()
    /**
     * Adds three products. Only the two whose ids follow the mobile_key_monthly_tier_ pattern are
     * subscriptions, and the third has no tier.
     */
    private val playStore = (kodein.instance<BillingApi>() as PlayBillingStandIn).apply {
        addProduct(SubscriptionProduct("mobile_key_monthly_tier_1", "Tier 1", null))
        addProduct(SubscriptionProduct("mobile_key_monthly_tier_2", "Tier 2", null))
        addProduct(Product("other"))
    }

    /**
     * For tier 2 this yields product id mobile_key_monthly_tier_2, the value 10 and the token
     * token-2.
     */
    private fun purchase(tier: Int) =
        PurchaseState.Active("mobile_key_monthly_tier_$tier", tier * 5, "token-$tier", false)

    /** As the session start does: feature products into the purchases store. */
    private fun loadFeatureProducts() {
        // Loads feature products, maps them with ProductsMapper and blocks until done, so later
        // checks see a filled store.
        kodein.instance<PurchasesStore>().setProducts(
            kodein.instance<LoadFeatureProductsUseCase>().load(true).map(ProductsMapper).blockingGet().products()
        )
    }

    @Test
    fun listsProductsAndOnlyAColdCallReloadsThem() {
        // A cold call reloads from the billing API. A warm call after tier 3 is added still
        // returns the three cached products, and only the next cold call returns four.
        billing.getProducts(true).test().assertValue { it.map(Product::productId) == listOf("mobile_key_monthly_tier_1", "mobile_key_monthly_tier_2", "other") }
        playStore.addProduct(SubscriptionProduct("mobile_key_monthly_tier_3", "Tier 3", null))
        billing.getProducts(false).test().assertValue { it.size == 3 }
        billing.getProducts(true).test().assertValue { it.size == 4 }
    }

    @Test
    fun buyingATierPassesTheCheckButNoPurchaseCompletes() {
        // Before feature products reach the purchases store, the tier cannot be bought at all.
        billing.purchaseTier(2, false).test().assertError(CannotBuyProductException::class.java)

        loadFeatureProducts()
        billing.observeDetails().test().assertValue { details -> details.products().none { it.purchased } }
        // With the store filled, the check passes and the request reaches the billing API, which
        // fails with BillingUnavailableException; nothing becomes available.
        billing.purchaseTier(2, false).test().assertError(PlayBillingStandIn.BillingUnavailableException::class.java)
        billing.getAvailableProducts().test().assertValue { it.value == null }

        playStore.setActivePurchase(purchase(2))
        loadFeatureProducts()
        // Once tier 2 is active and reloaded, buying it again is refused, and getAvailableProducts
        // reports the tier 2 product.
        billing.purchaseTier(2, true).test().assertError(CannotBuyProductException::class.java)
        billing.getAvailableProducts().test().assertValue { it.value?.productId == "mobile_key_monthly_tier_2" }
    }

    @Test
    fun unknownTierIsNoMobileKeyProduct() {
        billing.getProductForTier(2).test().assertValue { it.name == "Tier 2" }
        // Tier 9 has no mobile_key_monthly_tier_9 product, so the lookup fails with
        // NoMobileKeyProductException.
        billing.getProductForTier(9).test().assertError(BillingInteractor.NoMobileKeyProductException::class.java)
    }

    @Test
    fun onlyAnUnexpiredSubscriptionIsValid() {
        // An expiry 60 seconds in the past leaves no valid product. A later product expiring 60
        // seconds ahead becomes the valid one, Tier 4, after a reload.
        playStore.addProduct(SubscriptionProduct("mobile_key_monthly_tier_3", "Tier 3", Date(System.currentTimeMillis() - 60_000)))
        billing.getValidProducts().test().assertValue { it.value == null }
        playStore.addProduct(SubscriptionProduct("mobile_key_monthly_tier_4", "Tier 4", Date(System.currentTimeMillis() + 60_000)))
        billing.getProducts(true).test().assertComplete()
        billing.getValidProducts().test().assertValue { it.value?.name == "Tier 4" }
    }

    @Test
    fun theLicenceServerRefusesVouchersAndPurchaseHandOvers() {
        billing.redeemVoucher("AB CD").test().assertError(LicenceServerStandIn.LicenceRefusedException::class.java)
        assertNull(kodein.instance<VoucherStore>().voucher())

        // With no active purchase, cancelTestPurchases completes. Once tier 1 is active, the call
        // goes to the licence server and is refused.
        billing.cancelTestPurchases().test().assertComplete()
        val updates = billing.observeStatus().test()
        playStore.setActivePurchase(purchase(1))
        // Setting the active purchase pushes exactly one status update to the observer subscribed
        // before it.
        updates.assertValueCount(1)
        billing.cancelTestPurchases().test().assertError(LicenceServerStandIn.LicenceRefusedException::class.java)
        val trackPurchases = kodein.instance<TrackNotConsumedPurchasesForMasterCardUseCase>()
        // Without a started session, tracking purchases throws IllegalAccessException. After card
        // data is stored and a session is started with its password, the call reaches the licence
        // server and is refused.
        trackPurchases(Unit).test().assertError(IllegalAccessException::class.java)
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        kodein.instance<SensitiveDataInteractor>().updateSensitiveData(MasterCard("04A1", "1001", "key"), null, false, "pw", null, null)
        kodein.instance<SessionInteractor>().startSession("pw")
        trackPurchases(Unit).test().assertError(LicenceServerStandIn.LicenceRefusedException::class.java)
        // The refused hand-over leaves the tier 1 purchase active with its token unchanged.
        assertEquals("token-1", playStore.activePurchase().blockingGet().value?.purchaseToken)
    }
}
