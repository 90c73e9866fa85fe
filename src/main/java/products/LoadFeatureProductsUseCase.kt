/*
 * Waits for both the product list and the active purchase, so an error in either fails the whole
 * load. Every subscription becomes a MOBILE_KEYS feature product; other products are dropped.
 */
package products

import de.ixnora.android.domain.usecase.store.GetProductsUseCase
import de.ixnora.android.service.billing.BillingApi
import de.ixnora.android.service.model.FeatureType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import product.SubscriptionProduct

/**
 * Loads the subscriptions as mobile-key feature products; one counts as purchased only when it is
 * the app store's active purchase.
 */
class LoadFeatureProductsUseCase(
    private val getProductsUseCase: GetProductsUseCase,
    private val billingApi: BillingApi
) {
    fun load(useCache: Boolean): Single<List<FeatureProduct>> =
        Singles.zip(getProductsUseCase.execute(useCache), billingApi.activePurchase())
            .map { (products, purchase) ->
                products.filterIsInstance<SubscriptionProduct>().map {
                    // With no active purchase the value is null, and every product reads as not
                    // purchased.
                    FeatureProduct(
                        FeatureType.MOBILE_KEYS,
                        it.productId,
                        it.productId == purchase.value?.productId
                    )
                }
            }

    data class FeatureProduct(
        val featureType: FeatureType,
        val productId: String,
        val purchased: Boolean
    )
}
