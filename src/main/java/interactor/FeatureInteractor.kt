/*
 * Only hands out its two collaborators; callers use the store and the update stream directly.
 */
package interactor

import de.ixnora.android.service.billing.PurchaseUpdates
import store.PurchasesStore

/**
 * The paid features: the stored feature products and the app store's purchase updates.
 */
class FeatureInteractor(
    private val purchasesStore: PurchasesStore,
    private val purchaseUpdates: PurchaseUpdates
) {
    fun purchaseUpdates(): PurchaseUpdates = purchaseUpdates

    fun featureProducts(): PurchasesStore = purchasesStore
}
