/*
 * Request body naming a contact and a bound lock, plus an optional validity window and custom
 * payload, all passed as strings rather than Dates. Gson writes each field under its
 * SerializedName key, and under Gson's default settings, which do not serialize nulls, any of the
 * three nullable fields left null is omitted from the JSON.
 */
package de.ixnora.android.service.tapkey

import com.google.gson.annotations.SerializedName

class CreateGrantBody(
    @SerializedName("contactId") private val  contactId: String,
    @SerializedName("boundLockId") private val  boundLockId: String,
    @SerializedName("validFrom") private val  validFrom: String?,
    @SerializedName("validBefore") private val  validBefore: String?,
    @SerializedName("customPayload") private val  customPayload: String?
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true

            other !is CreateGrantBody -> false

            contactId != other.contactId -> false

            boundLockId != other.boundLockId -> false

            validFrom != other.validFrom -> false

            validBefore != other.validBefore -> false

            customPayload != other.customPayload -> false

            else -> true
        }
    }

    /**
     * Each null field adds 0 before the next multiplication by 31, which keeps hashCode consistent
     * with equals, where null equals only null.
     */
    override fun hashCode(): Int {
        var result = contactId.hashCode()
        result = 31 * result + boundLockId.hashCode()
        result = 31 * result + (validFrom?.hashCode() ?: 0)
        result = 31 * result + (validBefore?.hashCode() ?: 0)
        result = 31 * result + (customPayload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateGrantBody(contactId=$contactId, boundLockId=$boundLockId, validFrom=$validFrom, validBefore=$validBefore, customPayload=$customPayload)"
    }
}
