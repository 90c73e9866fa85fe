/*
 * Failed master-card read carrying an optional numeric error code, equal to another when both
 * codes match, null included.
 */
package de.ixnora.android.domain.model

class ReadingFailedMasterCard(val errorCode: Int?) : MasterCardReadResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadingFailedMasterCard) return false

        if (errorCode != other.errorCode) return false

        return true
    }

    /**
     * The code itself is the hash, with null mapped to 0.
     */
    override fun hashCode(): Int {
        return errorCode ?: 0
    }

    override fun toString(): String {
        return "ReadingFailedMasterCard(errorCode=$errorCode)"
    }

}
