/*
 * Replaces any error, whatever its type, with a Single failing with
 * BillingInteractor.NoMobileKeyProductException, for use in onErrorResumeNext.
 */
package de.ixnora.android.domain

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import product.SubscriptionProduct

object NoProductErrorMapper : Function<Throwable, SingleSource<out SubscriptionProduct>> {
    override fun apply(it: Throwable): SingleSource<out SubscriptionProduct> {
        return Single.error(BillingInteractor.NoMobileKeyProductException())
    }
}
