package de.ixnora.android.service.tapkey

import de.ixnora.android.service.tapkey.model.BoundLock
import de.ixnora.android.service.tapkey.model.Contact
import de.ixnora.android.service.tapkey.model.Grant
import de.ixnora.android.service.tapkey.model.GrantsLimit
import de.ixnora.android.service.tapkey.model.OfflineBindingRequest

import hf.b_2
import hf.c0_2

import og.s_2

import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

interface TapkeyApiService {

    /**
     * Each BoundDevice pairs a physicalLockId with its boundId; the battery fields stay null when
     * no reading exists.
     */
    fun getBoundDevices(): c0_2<List<BoundDevice>>

    /**
     * Returns a mutable map of AtomicInteger counters that callers can increment in place.
     */
    fun getAttemptCounts(): HashMap<String, AtomicInteger>

    /**
     * from is required while to is nullable, so a grant may have no end date.
     */
    fun createGrant(
        contactId: String,
        boundId: String,
        from: Date,
        to: Date?,
        senderAlias: String
    ): c0_2<Grant>

    fun createContact(
        identifier: String,
        senderAlias: String
    ): c0_2<Contact>

    fun fetchContact(
        identifier: String,
        senderAlias: String
    ): c0_2<Contact>

    fun getUserInfo(): c0_2<s_2>

    fun getOfflineBindingRequest(lockId: String): c0_2<OfflineBindingRequest>

    fun getContacts(): c0_2<List<Contact>>

    fun getGrantsForLock(lockId: String): c0_2<List<Grant>>

    fun getAllGrants(): c0_2<List<Grant>>

    fun deleteContact(contactId: String): b_2

    fun removeContact(contactId: String): b_2

    fun deleteGrant(grantId: String): b_2

    fun getGrantsLimits(): c0_2<List<GrantsLimit>>

    fun createBoundLock(
        ipAddress: String,
        publicKey: String,
        title: String,
        description: String
    ): c0_2<BoundLock>

    fun deleteBoundLock(boundId: String): b_2

    fun unbindLock(boundId: String): b_2

    /**
     * validFrom and validTo are passed as strings here, unlike the Date values taken by
     * createGrant.
     */
    fun updateGrant(
        grantId: String,
        validFrom: String?,
        validTo: String?
    ): b_2

    /**
     * Carries the fixed message "Login required"; callers can catch this type to tell it apart
     * from other failures.
     */
    class LoginRequiredException : Exception(/* message = */ "Login required")

    class BoundDevice(
        val physicalLockId: String,
        val boundId: String,
        val batteryStateValue: Float?,
        val batteryStateTime: Date?
    ) {
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true

                other !is BoundDevice -> false

                physicalLockId != other.physicalLockId -> false
                boundId != other.boundId -> false
                // Float equality here goes through equals on the boxed value, so NaN equals NaN
                // and 0.0 differs from -0.0.
                batteryStateValue != other.batteryStateValue -> false
                batteryStateTime != other.batteryStateTime -> false

                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = physicalLockId.hashCode()
            result = 31 * result + boundId.hashCode()
            result = 31 * result + (batteryStateValue?.hashCode() ?: 0)
            result = 31 * result + (batteryStateTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BoundDevice(physicalLockId=$physicalLockId, boundId=$boundId, batteryStateValue=$batteryStateValue, batteryStateTime=$batteryStateTime)"
        }
    }
}
