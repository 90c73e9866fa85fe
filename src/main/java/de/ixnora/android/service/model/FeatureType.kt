/*
 * Lists purchasable features; mobile keys is the only one defined.
 */
package de.ixnora.android.service.model

/**
 * The paid features of the app; a feature product unlocks one of them.
 */
enum class FeatureType {
    MOBILE_KEYS
}
