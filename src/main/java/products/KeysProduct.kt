package products

import de.ixnora.android.service.billing.PurchaseState
import java.util.Date
import product.SubscriptionProduct

/**
 * A mobile-key subscription: keysCount keys while it runs; purchase is the app store's purchase of
 * it, null when it is not bought.
 */
class KeysProduct(
    productId: String,
    name: String?,
    expiryDate: Date?,
    val keysCount: Int?,
    val purchase: PurchaseState.Active?
) : SubscriptionProduct(productId, name, expiryDate)
