package de.ixnora.android.service.model

/**
 * value holds the lowercase string that is sent in place of the constant name.
 */
enum class ProductType(val value: String) {
    INAPP("inapp"),
    SUBS("subs")
}
