package product

import java.util.Date

/**
 * A subscription; expiryDate is set while a purchase of it runs.
 */
open class SubscriptionProduct(
    productId: String,
    val name: String?,
    val expiryDate: Date?
) : Product(productId)
