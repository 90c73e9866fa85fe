/*
 * Carries the details of one purchase, mapped to JSON keys through Gson annotations. Every value
 * comes in through the constructor and stays private, so outside code cannot read the fields back.
 * Equality, hashing and toString cover all eight fields. Five of the fields are nullable and may
 * be left null.
 */
package de.ixnora.android.licensing

import com.google.gson.annotations.SerializedName

/**
 * The property version maps to the JSON key appVersion; every other key has the same name as its
 * property.
 */
class PurchaseData(
    @SerializedName("productId")
    private val productId: Int,
    @SerializedName("googleToken")
    private val googleToken: String,
    @SerializedName("pendingPurchase")
    private val pendingPurchase: Boolean,
    @SerializedName("voucherCode")
    private val voucherCode: String?,
    @SerializedName("appVersion")
    private val version: String?,
    @SerializedName("price")
    private val price: Float?,
    @SerializedName("currency")
    private val currency: String?,
    @SerializedName("ownerAccountId")
    private val ownerAccountId: String?
) {
    /**
     * Nullable fields compare by value, so two nulls match and a null never equals a set value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseData) return false

        if (productId != other.productId) return false
        if (googleToken != other.googleToken) return false
        if (pendingPurchase != other.pendingPurchase) return false
        if (voucherCode != other.voucherCode) return false
        if (version != other.version) return false
        if (price != other.price) return false
        if (currency != other.currency) return false
        if (ownerAccountId != other.ownerAccountId) return false

        return true
    }

    /**
     * A null field adds 0. For example, a null voucherCode still multiplies the running result by
     * 31 before the next field is folded in.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + googleToken.hashCode()
        result = 31 * result + pendingPurchase.hashCode()
        result = 31 * result + (voucherCode?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (ownerAccountId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PurchaseData(productId=$productId, googleToken=$googleToken, pendingPurchase=$pendingPurchase, voucherCode=$voucherCode, version=$version, price=$price, currency=$currency, ownerAccountId=$ownerAccountId)"
    }
}
