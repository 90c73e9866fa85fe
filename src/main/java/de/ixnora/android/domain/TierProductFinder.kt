/*
 * Finds the subscription whose id is mobile_key_monthly_tier_ followed by the tier; for example,
 * tier 2 gives mobile_key_monthly_tier_2. first throws NoSuchElementException when nothing
 * matches.
 */
package de.ixnora.android.domain

import io.reactivex.rxjava3.functions.Function
import product.Product
import product.SubscriptionProduct

class TierProductFinder(private val tier: Int): Function<List<Product>, SubscriptionProduct> {
    override fun apply(t: List<Product>): SubscriptionProduct {
        val subscriptions = t.filterIsInstance<SubscriptionProduct>()
        return subscriptions.first { it.productId == String.format("%s_%s", "mobile_key_monthly_tier", tier) }
    }
}
