/*
 * Holds optional validFrom and validTo Dates and a custom payload, written by Gson under their
 * SerializedName keys. Each field starts as null and, being private, can be set only inside the
 * class or by reflection such as Gson's. Gson formats the Dates with whatever date format its
 * instance is configured with.
 */
package de.ixnora.android.service.tapkey

import com.google.gson.annotations.SerializedName

import java.util.Date

class UpdateGrantBody {
    @SerializedName("validFrom")
    private var validFrom: Date? = null

    @SerializedName("validTo")
    private var validTo: Date? = null

    @SerializedName("customPayload")
    private var customPayload: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UpdateGrantBody) return false

        return when {
            validFrom != other.validFrom -> false

            validTo != other.validTo -> false

            customPayload != other.customPayload -> false

            else -> true
        }
    }

    /**
     * Null fields add 0, matching equals, where two nulls compare equal.
     */
    override fun hashCode(): Int {
        var result = validFrom?.hashCode() ?: 0
        result = 31 * result + (validTo?.hashCode() ?: 0)
        result = 31 * result + (customPayload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateGrantBody(validFrom=$validFrom, validTo=$validTo, customPayload=$customPayload)"
    }
}
