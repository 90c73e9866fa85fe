/*
 * A plain enum carrying no store codes, and its ordinals follow the order below.
 */
package de.ixnora.android.licensing.model

/** Why a purchase was revoked: the reasons Google Play gives for a voided purchase. */
enum class PurchaseRevokeReason {
    OTHER,
    REMORSE,
    NOT_RECEIVED,
    DEFECTIVE,
    ACCIDENTAL_PURCHASE,
    FRAUD,
    FRIENDLY_FRAUD,
    CHARGEBACK,
}
