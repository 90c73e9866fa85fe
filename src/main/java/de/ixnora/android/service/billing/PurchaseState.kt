package de.ixnora.android.service.billing

/**
 * A purchase as the app store reports it.
 */
sealed class PurchaseState {
    /**
     * A running purchase of productId that grants keysCount mobile keys; consumed once the licence
     * server has taken it over.
     */
    data class Active(
        val productId: String,
        val keysCount: Int,
        val purchaseToken: String,
        val consumed: Boolean
    ) : PurchaseState()
}
