/*
 * Sorts subscriptions by name and wraps the first whose expiry date is after now. A null expiry
 * date never qualifies, and no match wraps null.
 */
package de.ixnora.android.domain

import io.reactivex.rxjava3.functions.Function
import product.SubscriptionProduct
import util.Optional
import java.util.Date

object ValidProductSelector: Function<List<SubscriptionProduct>, Optional<SubscriptionProduct>> {
    override fun apply(t: List<SubscriptionProduct>): Optional<SubscriptionProduct> =
        Optional(t.sortedWith(ProductNameComparator()).firstOrNull { it.expiryDate?.after(Date()) == true })
}
