package de.ixnora.android.domain

import hf.g0_2
import lf.n_2
import product.SubscriptionProduct

object NoProductErrorMapper : n_2<Throwable, g0_2<out SubscriptionProduct>> {
    override fun apply(it: Throwable): g0_2<out SubscriptionProduct> {
        // Replaces whatever error arrived with NoMobileKeyProductException, so the original cause
        // is lost.
        throw BillingInteractor.NoMobileKeyProductException()
    }
}
