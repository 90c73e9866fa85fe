package de.ixnora.android.stubs

import de.ixnora.android.service.billing.LicenceServer
import io.reactivex.rxjava3.core.Completable

/**
 * Stand-in for the licence server, which is not here: it refuses every request.
 */
class LicenceServerStandIn : LicenceServer {
    override fun checkVoucher(voucher: String): Completable = refuse()

    override fun trackPurchase(masterCardNumber: String, purchaseToken: String): Completable = refuse()

    override fun revokeTestPurchase(purchaseToken: String): Completable = refuse()

    private fun refuse() = Completable.error(LicenceRefusedException())

    class LicenceRefusedException : Exception("The licence server refused")
}
