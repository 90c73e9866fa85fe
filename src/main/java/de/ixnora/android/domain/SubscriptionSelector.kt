package de.ixnora.android.domain

import lf.n_2
import product.Product
import product.SubscriptionFinder

/**
 * Picks a product for the tier, taking the upgrade flag into account.
 */
class SubscriptionSelector(private val upgrade: Boolean, private val tier: Int): n_2<List<Product>, Product> {
    override fun apply(t: List<Product>): Product =
        SubscriptionFinder.find(t, upgrade, tier)
}
