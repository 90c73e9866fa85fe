/*
 * Rx read access to the store, used by GetProductsUseCase for the product list.
 */
package de.ixnora.android.service.billing

import io.reactivex.rxjava3.core.Single
import product.Product
import util.Optional

/**
 * The app store's products and the running purchase.
 */
interface BillingApi {
    fun queryProducts(): Single<List<Product>>

    /**
     * Empty when no purchase is running.
     */
    fun activePurchase(): Single<Optional<PurchaseState.Active>>
}
