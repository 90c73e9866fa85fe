/*
 * Builds a tier's product id and picks the first subscription product that carries it.
 * productId(3) gives mobile_key_monthly_tier_3, and plain products with that id are passed over.
 */
package product

/**
 * Finds the subscription of a mobile-key tier, "mobile_key_monthly_tier_<n>".
 */
object SubscriptionFinder {
    fun productId(tier: Int): String = String.format("%s_%s", "mobile_key_monthly_tier", tier)

    /**
     * Throws NoSuchElementException when the list has no subscription for the tier. An upgrade
     * buys the same tier product as a first purchase.
     */
    fun find(products: List<Product>, upgrade: Boolean, tier: Int): Product =
        products.filterIsInstance<SubscriptionProduct>().first { it.productId == productId(tier) }
}
