/*
 * Reads the active purchase and completes at once when there is none or it is already consumed.
 * Otherwise it sends the purchase token with the session's master-card number to the licence
 * server and completes with that call.
 */
package products

import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.billing.LicenceServer
import io.reactivex.rxjava3.core.Completable

/**
 * Hands an active purchase that the licence server has not taken over yet to it, for the master
 * card of the running session.
 */
class TrackNotConsumedPurchasesForMasterCardUseCase(
    private val billingApi: BillingApi,
    private val licenceServer: LicenceServer,
    private val sessionInteractor: SessionInteractor
) : (Unit) -> Completable {
    override fun invoke(params: Unit): Completable =
        billingApi.activePurchase().flatMapCompletable {
            val purchase = it.value
            if (purchase == null || purchase.consumed) {
                Completable.complete()
            } else {
                // The session is only asked for here, when a purchase actually needs tracking.
                licenceServer.trackPurchase(
                    sessionInteractor.requireSession().masterCard.number,
                    purchase.purchaseToken
                )
            }
        }
}
