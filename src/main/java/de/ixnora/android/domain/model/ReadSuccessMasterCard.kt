/*
 * Successful master-card read holding the MasterCard data and an optional password string,
 * compared by value over both fields.
 */
package de.ixnora.android.domain.model

import de.ixnora.android.service.model.MasterCard

class ReadSuccessMasterCard(val data: MasterCard, val tapkeyPassword: String?) : MasterCardReadResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadSuccessMasterCard) return false

        if (data != other.data) return false
        if (tapkeyPassword != other.tapkeyPassword) return false

        return true
    }

    /**
     * A null password adds 0 to the hash, which keeps hash consistent with equals, where two null
     * passwords compare equal.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + (tapkeyPassword?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReadSuccessMasterCard(data=$data, tapkeyPassword=$tapkeyPassword)"
    }
}
