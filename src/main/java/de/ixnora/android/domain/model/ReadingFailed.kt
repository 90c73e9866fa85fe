/*
 * Failed card read carrying an optional numeric error code; instances are equal when their codes
 * match, including both null.
 */
package de.ixnora.android.domain.model

class ReadingFailed(val errorCode: Int?) : CardReadResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadingFailed) return false

        if (errorCode != other.errorCode) return false

        return true
    }

    /**
     * A null code hashes as 0, the same as code 0, but the two stay unequal.
     */
    override fun hashCode(): Int {
        return errorCode ?: 0
    }

    override fun toString(): String {
        return "ReadingFailed(errorCode=$errorCode)"
    }

}
