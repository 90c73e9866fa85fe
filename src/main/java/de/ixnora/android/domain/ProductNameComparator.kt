/*
 * Orders subscription products by name with compareValues, where a null sorts before any value.
 */
package de.ixnora.android.domain

import java.util.Comparator
import product.SubscriptionProduct

class ProductNameComparator: Comparator<SubscriptionProduct> {
    override fun compare(left: SubscriptionProduct, right: SubscriptionProduct): Int =
        compareValues(left.name, right.name)
}
