/*
 * Declares the operations a client offers for bound locks, contacts and grants, each returning an
 * RxJava Single for one result or a Completable for success or failure. Inputs are plain strings
 * and Dates: createGrant takes Dates, while updateGrant takes optional strings for its validity
 * bounds. getAttemptCounts is the one synchronous member and returns a HashMap of String keys to
 * AtomicInteger counters. Nested here are LoginRequiredException, which has a fixed message, and
 * BoundDevice, a value class pairing a physical lock id with its bound id and an optional battery
 * reading.
 */
package de.ixnora.android.service.tapkey

import de.ixnora.android.service.tapkey.model.BoundLock
import de.ixnora.android.service.tapkey.model.Contact
import de.ixnora.android.service.tapkey.model.Grant
import de.ixnora.android.service.tapkey.model.GrantsLimit
import de.ixnora.android.service.tapkey.model.OfflineBindingRequest

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import de.ixnora.android.service.tapkey.model.UserInfo

import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

interface TapkeyApiService {

    fun getBoundDevices(): Single<List<BoundDevice>>

    /**
     * Both the map and its counters are mutable types, so a caller holding the result can change
     * counts in place.
     */
    fun getAttemptCounts(): HashMap<String, AtomicInteger>

    /**
     * from is required while to may be null.
     */
    fun createGrant(
        contactId: String,
        boundId: String,
        from: Date,
        to: Date?,
        senderAlias: String
    ): Single<Grant>

    fun createContact(
        identifier: String,
        senderAlias: String
    ): Single<Contact>

    fun fetchContact(
        identifier: String,
        senderAlias: String
    ): Single<Contact>

    fun getUserInfo(): Single<UserInfo>

    fun getOfflineBindingRequest(lockId: String): Single<OfflineBindingRequest>

    fun getContacts(): Single<List<Contact>>

    fun getGrantsForLock(lockId: String): Single<List<Grant>>

    fun getAllGrants(): Single<List<Grant>>

    fun deleteContact(contactId: String): Completable

    fun removeContact(contactId: String): Completable

    fun deleteGrant(grantId: String): Completable

    fun getGrantsLimits(): Single<List<GrantsLimit>>

    fun createBoundLock(
        ipAddress: String,
        publicKey: String,
        title: String,
        description: String
    ): Single<BoundLock>

    fun deleteBoundLock(boundId: String): Completable

    fun unbindLock(boundId: String): Completable

    fun updateGrant(
        grantId: String,
        validFrom: String?,
        validTo: String?
    ): Completable

    /**
     * Carries the fixed message "Login required" and no cause.
     */
    class LoginRequiredException : Exception(/* message = */ "Login required")

    /**
     * Battery value and time are both nullable and compared independently, so a device with only a
     * battery time is not equal to one with neither.
     */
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
