/*
 * Wraps BillingApi.queryProducts with a one-entry cache that each successful query overwrites.
 */
package de.ixnora.android.domain.usecase.store

import de.ixnora.android.service.billing.BillingApi
import io.reactivex.rxjava3.core.Single
import product.Product

/**
 * The app store's products; with useCache the list loaded last is given again.
 */
class GetProductsUseCase(private val billingApi: BillingApi) {
    /**
     * Volatile, so a list stored from the success callback's thread is seen by later calls.
     * Failures leave the cache as it was.
     */
    @Volatile
    private var cached: List<Product>? = null

    fun execute(useCache: Boolean): Single<List<Product>> {
        val products = cached
        return if (useCache && products != null) {
            Single.just(products)
        } else {
            billingApi.queryProducts().doOnSuccess { cached = it }
        }
    }
}
