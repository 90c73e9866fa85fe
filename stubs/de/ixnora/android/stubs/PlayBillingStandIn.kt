package de.ixnora.android.stubs

import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.billing.BillingFlowLauncher
import de.ixnora.android.service.billing.PurchaseState
import de.ixnora.android.service.billing.PurchaseUpdates
import interactor.SessionInfoProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import product.Product
import util.Optional

/**
 * Stand-in for Google Play Billing, which is not rebuilt here. It answers "unpaid": it lists no
 * product and no purchase until a test's own call adds one, and a purchase flow never completes.
 */
class PlayBillingStandIn : BillingApi, BillingFlowLauncher, PurchaseUpdates {
    private val products = CopyOnWriteArrayList<Product>()
    @Volatile
    private var activePurchase: PurchaseState.Active? = null
    private val updates = PublishSubject.create<Unit>()

    fun addProduct(product: Product) {
        products += product
    }

    fun setActivePurchase(purchase: PurchaseState.Active?) {
        activePurchase = purchase
        updates.onNext(Unit)
    }

    override fun queryProducts(): Single<List<Product>> = Single.fromCallable { products.toList() }

    override fun activePurchase(): Single<Optional<PurchaseState.Active>> =
        Single.fromCallable { Optional(activePurchase) }

    /**
     * Fails at once with BillingUnavailableException and ignores sessionInfo and isUpgrade, where
     * Google Play Billing would open its purchase screen for the product.
     */
    override fun launch(
        productId: String,
        sessionInfo: SessionInfoProvider.SessionInfo,
        isUpgrade: Boolean
    ): Completable = Completable.error(BillingUnavailableException(productId))

    override fun observe(): Observable<Unit> = updates.hide()

    class BillingUnavailableException(productId: String) :
        Exception("No app store here: $productId is not bought")
}
