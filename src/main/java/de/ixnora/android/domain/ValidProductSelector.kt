package de.ixnora.android.domain

import lf.n_2
import product.SubscriptionProduct
import util.Optional
import java.util.Date

object ValidProductSelector: n_2<List<SubscriptionProduct>, Optional<SubscriptionProduct>> {
    /**
     * Sorting by name first makes the choice deterministic when several subscriptions are still
     * valid. A null expiry date never counts as valid.
     */
    override fun apply(t: List<SubscriptionProduct>): Optional<SubscriptionProduct> =
        Optional(t.sortedWith(ProductNameComparator()).firstOrNull { it.expiryDate?.after(Date()) == true })
}
