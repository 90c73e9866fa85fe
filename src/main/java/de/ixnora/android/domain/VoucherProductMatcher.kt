/*
 * Takes the active purchase paired with the product list and wraps the first subscription whose
 * productId equals the purchase's. The list must be non-null, since !! throws otherwise, and no
 * match wraps null.
 */
package de.ixnora.android.domain

import de.ixnora.android.service.billing.PurchaseState
import io.reactivex.rxjava3.functions.Function
import product.Product
import product.SubscriptionProduct
import util.Optional

object VoucherProductMatcher :
    Function<Pair<Optional<PurchaseState.Active>, List<Product>?>,
        Optional<SubscriptionProduct>> {
    override fun apply(t: Pair<Optional<PurchaseState.Active>, List<Product>?>): Optional<SubscriptionProduct> {
        val (purchase, products) = t
        return Optional(products!!.filterIsInstance<SubscriptionProduct>()
            .firstOrNull { it.productId == purchase.value?.productId })
    }
}
