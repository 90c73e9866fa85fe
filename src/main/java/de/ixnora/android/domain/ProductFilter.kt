/*
 * Keeps only the SubscriptionProduct entries of a product list, in their original order, and drops
 * all other products.
 */
package de.ixnora.android.domain

import io.reactivex.rxjava3.functions.Function
import product.Product
import product.SubscriptionProduct

object ProductFilter: Function<List<Product>, List<SubscriptionProduct>> {
    override fun apply(t: List<Product>): List<SubscriptionProduct> =
        t.filterIsInstance<SubscriptionProduct>()
}
