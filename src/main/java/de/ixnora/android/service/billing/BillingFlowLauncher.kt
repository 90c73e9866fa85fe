/*
 * A single Completable entry into the store's purchase flow, so callers can chain a purchase with
 * other Rx work.
 */
package de.ixnora.android.service.billing

import interactor.SessionInfoProvider
import io.reactivex.rxjava3.core.Completable

/**
 * Runs the app store's purchase flow; it completes once the product is bought.
 */
interface BillingFlowLauncher {
    fun launch(
        productId: String,
        sessionInfo: SessionInfoProvider.SessionInfo,
        isUpgrade: Boolean
    ): Completable
}
