/*
 * RxJava Function that picks one product from a list by delegating to SubscriptionFinder.find with
 * the stored upgrade flag and tier.
 */
package de.ixnora.android.domain

import io.reactivex.rxjava3.functions.Function
import product.Product
import product.SubscriptionFinder

class SubscriptionSelector(private val upgrade: Boolean, private val tier: Int): Function<List<Product>, Product> {
    override fun apply(t: List<Product>): Product =
        SubscriptionFinder.find(t, upgrade, tier)
}
