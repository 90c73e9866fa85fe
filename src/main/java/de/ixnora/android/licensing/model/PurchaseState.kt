/*
 * Lists the five states a purchase can be in.
 */
package de.ixnora.android.licensing.model

enum class PurchaseState {
    INITIALIZED,
    PURCHASED,
    PENDING,
    CANCELED,
    REVOKED
}
