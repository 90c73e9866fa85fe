/*
 * Checks, when subscribed, the products loaded into PurchasesStore at that moment. The tier's
 * product id from SubscriptionFinder must match one entry, and that entry must not be purchased.
 */
package usecase

import de.ixnora.android.domain.usecase.store.CannotBuyProductException
import de.ixnora.android.service.model.FeatureType
import io.reactivex.rxjava3.core.Completable
import store.PurchasesStore
import product.SubscriptionFinder

/**
 * A tier can be bought when its product is among the loaded feature products and not purchased
 * yet.
 */
class CanBuyProductUseCase(private val purchasesStore: PurchasesStore) : (Int) -> Completable {
    override fun invoke(tier: Int): Completable = Completable.fromAction {
        val product = purchasesStore.products()
            .firstOrNull { it.productId == SubscriptionFinder.productId(tier) }
        // An empty, unloaded list fails every tier, and the error always names MOBILE_KEYS.
        if (product == null || product.purchased) {
            throw CannotBuyProductException(FeatureType.MOBILE_KEYS)
        }
    }
}
