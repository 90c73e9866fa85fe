/*
 * Reads the active purchase and sends its token to the licence server for revocation. With no
 * active purchase it completes without contacting the server.
 */
package purchase

import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.billing.LicenceServer
import io.reactivex.rxjava3.core.Completable

/**
 * Asks the licence server to revoke the active purchase as a test purchase; the server decides
 * whether it was one.
 */
class CancelPurchasesTestUseCase(
    private val billingApi: BillingApi,
    private val licenceServer: LicenceServer
) : (Unit) -> Completable {
    override fun invoke(params: Unit): Completable =
        billingApi.activePurchase().flatMapCompletable {
            it.value?.let { purchase -> licenceServer.revokeTestPurchase(purchase.purchaseToken) }
                ?: Completable.complete()
        }
}
