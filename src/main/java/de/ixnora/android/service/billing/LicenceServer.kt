/*
 * Every call returns a Completable, so a rejection by the server reaches callers as onError.
 */
package de.ixnora.android.service.billing

import io.reactivex.rxjava3.core.Completable

/**
 * The licence server: it validates vouchers and takes over the app store's purchases for a master
 * card. Each call completes only when the server accepts.
 */
interface LicenceServer {
    fun checkVoucher(voucher: String): Completable

    fun trackPurchase(masterCardNumber: String, purchaseToken: String): Completable

    /**
     * Takes only the token, without a master card.
     */
    fun revokeTestPurchase(purchaseToken: String): Completable
}
