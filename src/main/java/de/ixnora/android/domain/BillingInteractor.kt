package de.ixnora.android.domain

import cg.c_2
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.billing.BillingFlowLauncher
import feature.FeatureProducts
import hf.b_2
import hf.c0_2
import hf.i_2
import interactor.FeatureInteractor
import interactor.SessionInfoProvider
import product.Product
import product.SubscriptionProduct
import purchase.CancelPurchasesTestUseCase
import store.VoucherStore
import usecase.CanBuyProductUseCase
import usecase.CheckVoucherValidityUseCase
import usecase.GetProductsUseCase
import util.Optional

/**
 * Groups voucher, product lookup and purchase flows for subscriptions behind one entry point.
 */
class BillingInteractor(
    private val featureInteractor: FeatureInteractor,
    private val billingApi: BillingApi,
    private val billingFlowLauncher: BillingFlowLauncher,
    private val sessionInfoProvider: SessionInfoProvider,
    private val getProductsUseCase: GetProductsUseCase,
    private val canBuyProductUseCase: CanBuyProductUseCase,
    private val checkVoucherValidityUseCase: CheckVoucherValidityUseCase,
    private val cancelPurchasesTestUseCase: CancelPurchasesTestUseCase,
    private val voucherStore: VoucherStore,
) {
    /**
     * Spaces are stripped only for the validity check. The voucher is saved as it was entered.
     */
    fun redeemVoucher(voucher: String): b_2 =
        checkVoucherValidityUseCase(voucher.replace(" ", "")).s { voucherStore.save(voucher) }

    /**
     * A cold call passes false to the use case, and any other call passes true.
     */
    fun getProducts(isColdCall: Boolean): c0_2<List<Product>> =
        getProductsUseCase(!isColdCall)

    fun startPurchase(
        googleProductId: String,
        isUpgrade: Boolean = false
    ): b_2 =
        billingFlowLauncher.launch(
            googleProductId,
            sessionInfoProvider.sessionInfo(),
            isUpgrade
        )

    /**
     * Checks that the tier may be bought first, then loads products, selects the subscription for
     * the tier, and launches the purchase for it.
     */
    fun purchaseTier(tier: Int, isUpgrade: Boolean): b_2 =
        canBuyProductUseCase(tier)
            .h(getProductsUseCase(true)
                .B(SubscriptionSelector(isUpgrade, tier)))
            .v { product -> startPurchase(product.productId) }

    fun observeStatus(): i_2<Unit> =
        featureInteractor.purchaseUpdates().observe()

    fun observeDetails(): i_2<FeatureProducts> =
        featureInteractor.featureProducts().observe().C0(PurchaseCompletableMapper)

    /**
     * Returns the first subscription by name that has not yet expired, or an empty Optional.
     */
    fun getValidProducts(): c0_2<Optional<SubscriptionProduct>> =
        getProducts(false)
            .B(ProductFilter)
            .B(ValidProductSelector)

    /**
     * Any failure in loading or lookup, including no matching tier, surfaces as
     * NoMobileKeyProductException.
     */
    fun getProductForTier(tier: Int): c0_2<SubscriptionProduct> =
        getProducts(false)
            .B(TierProductFinder(tier))
            .H(NoProductErrorMapper)

    /**
     * Pairs the active purchase with the product list to find the subscription that purchase
     * refers to.
     */
    fun getAvailableProducts(): c0_2<Optional<SubscriptionProduct>> =
        c_2.a(billingApi.activePurchase(), getProducts(false))
            .B(VoucherProductMatcher)

    class NoMobileKeyProductException : RuntimeException()

    fun cancelTestPurchases(): b_2 {
        return cancelPurchasesTestUseCase(Unit)
    }

    companion object
}
