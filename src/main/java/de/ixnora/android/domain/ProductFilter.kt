package de.ixnora.android.domain

import lf.n_2
import product.Product
import product.SubscriptionProduct

/**
 * Keeps only subscription products, dropping every other product kind.
 */
object ProductFilter: n_2<List<Product>, List<SubscriptionProduct>> {
    override fun apply(t: List<Product>): List<SubscriptionProduct> =
        t.filterIsInstance<SubscriptionProduct>()
}
