/*
 * Gathers billing actions behind one class, each delegating to an injected use case, API or
 * launcher and shaping the result with small RxJava Function objects. Product queries go through
 * getProducts, whose flag is inverted before it reaches GetProductsUseCase. The results are then
 * shaped by ProductFilter, ValidProductSelector, TierProductFinder or VoucherProductMatcher.
 * Purchases go through purchaseTier, which checks eligibility, fetches products, selects one and
 * then launches the billing flow.
 */
package de.ixnora.android.domain

import products.FeatureProducts
import de.ixnora.android.domain.usecase.store.GetProductsUseCase
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.billing.BillingFlowLauncher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import interactor.FeatureInteractor
import interactor.SessionInfoProvider
import product.Product
import product.SubscriptionProduct
import purchase.CancelPurchasesTestUseCase
import store.VoucherStore
import usecase.CanBuyProductUseCase
import usecase.CheckVoucherValidityUseCase
import util.Optional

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
     * The check gets the voucher with spaces stripped, but the store saves it as typed, and only
     * after the check completes without error.
     */
    fun redeemVoucher(voucher: String): Completable =
        checkVoucherValidityUseCase(voucher.replace(" ", "")).doOnComplete { voucherStore.save(voucher) }

    /**
     * Passes the negation of isColdCall, so the callers here, which all use false, pass true
     * onward.
     */
    fun getProducts(isColdCall: Boolean): Single<List<Product>> =
        getProductsUseCase.execute(!isColdCall)

    fun startPurchase(
        googleProductId: String,
        isUpgrade: Boolean = false
    ): Completable =
        billingFlowLauncher.launch(
            googleProductId,
            sessionInfoProvider.sessionInfo(),
            isUpgrade
        )

    /**
     * andThen subscribes to the product fetch only after the eligibility check completes, so a
     * failed check skips the launch. isUpgrade steers only the selection; the launch takes its
     * default of false.
     */
    fun purchaseTier(tier: Int, isUpgrade: Boolean): Completable =
        canBuyProductUseCase(tier)
            .andThen(getProductsUseCase.execute(true)
                .map(SubscriptionSelector(isUpgrade, tier)))
            .flatMapCompletable { product -> startPurchase(product.productId) }

    fun observeStatus(): Observable<Unit> =
        featureInteractor.purchaseUpdates().observe()

    fun observeDetails(): Observable<FeatureProducts> =
        featureInteractor.featureProducts().observe().map(PurchaseCompletableMapper)

    fun getValidProducts(): Single<Optional<SubscriptionProduct>> =
        getProducts(false)
            .map(ProductFilter)
            .map(ValidProductSelector)

    /**
     * Any failure, including no product matching the tier, surfaces as
     * NoMobileKeyProductException.
     */
    fun getProductForTier(tier: Int): Single<SubscriptionProduct> =
        getProducts(false)
            .map(TierProductFinder(tier))
            .onErrorResumeNext(NoProductErrorMapper)

    fun getAvailableProducts(): Single<Optional<SubscriptionProduct>> =
        Singles.zip(billingApi.activePurchase(), getProducts(false))
            .map(VoucherProductMatcher)

    class NoMobileKeyProductException : RuntimeException()

    fun cancelTestPurchases(): Completable {
        return cancelPurchasesTestUseCase(Unit)
    }

    companion object
}
