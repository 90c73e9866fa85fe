/*
 * Implements the Tapkey calls on top of the Retrofit interface. Each call runs through session,
 * which fails at subscription when there is no access token. Most calls also run through owner,
 * which needs the stored owner account id and passes it as the path owner. Errors then go through
 * mapError, which turns an HttpException into a TapkeyErrorResponseException carrying the request,
 * status, derived action kind and parsed body fields. authInterceptor, once installed on the
 * OkHttp client, adds the bearer token and tallies calls in attemptCounts.
 */
package de.ixnora.android.service.tapkey

import com.google.gson.Gson
import de.ixnora.android.service.tapkey.model.BoundLock
import de.ixnora.android.service.tapkey.model.Contact
import de.ixnora.android.service.tapkey.model.FinishOfflineBindingRequest
import de.ixnora.android.service.tapkey.model.Grant
import de.ixnora.android.service.tapkey.model.GrantsLimit
import de.ixnora.android.service.tapkey.model.HealthStatus
import de.ixnora.android.service.tapkey.model.OfflineBinding
import de.ixnora.android.service.tapkey.model.OfflineBindingRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor
import de.ixnora.android.service.tapkey.model.UserInfo
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

/**
 * [TapkeyApiService] on the Retrofit client [TapkeyRestApi]. Calls need the Tapkey session of
 * [TapkeyStore] (else [TapkeyApiService.LoginRequiredException]); an HTTP error arrives as
 * [TapkeyErrorResponseException] with the status and the fields of the error body.
 */
class TapkeyApiServiceImpl(
    private val api: TapkeyRestApi,
    private val tapkeyStore: TapkeyStore,
    private val gson: Gson,
) : TapkeyApiService {

    /**
     * Keyed by method and encoded path, e.g. "GET /Owners/abc/Contacts" maps to 1 after the first
     * such call. The owner id is part of the path, so counts are kept per owner as well. Writes
     * lock on the map itself.
     */
    private val attemptCounts = HashMap<String, AtomicInteger>()

    /** Adds the session's bearer token and counts the calls per method and path. */
    val authInterceptor = Interceptor { chain ->
        val request = chain.request()
        // OkHttp can run interceptors on several threads at once, and HashMap is not synchronized.
        synchronized(attemptCounts) {
            attemptCounts.getOrPut("${request.method()} ${request.url().encodedPath()}") { AtomicInteger() }.incrementAndGet()
        }
        // The token is read from preferences on every request, so a login or logout applies to the
        // next call. With no token the request goes out unchanged.
        val token = tapkeyStore.accessToken
        chain.proceed(
            if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build()
        )
    }

    /**
     * Returns the live map, not a copy, so its counts keep changing after this returns.
     */
    override fun getAttemptCounts(): HashMap<String, AtomicInteger> = attemptCounts

    /**
     * Locks come with healthStatuses expanded by the interface's default query, which
     * toBoundDevice needs for the battery.
     */
    override fun getBoundDevices(): Single<List<TapkeyApiService.BoundDevice>> =
        owner { api.getBoundLocks(it) }.map { locks -> locks.map { it.toBoundDevice() } }

    /**
     * Both dates are formatted as UTC through format. A null end stays null in the body.
     */
    override fun createGrant(contactId: String, boundId: String, from: Date, to: Date?, senderAlias: String): Single<Grant> =
        owner { api.createGrant(it, CreateGrantBody(contactId, boundId, format(from), to?.let(::format), senderAlias)) }

    /**
     * The identity provider is always phone, so the identifier has to be a phone number.
     */
    override fun createContact(identifier: String, senderAlias: String): Single<Contact> =
        owner { api.createContact(it, CreateContactBody(identifier, senderAlias, IDENTITY_PROVIDER_ID)) }

    /** The contact with this identifier, created if there is none yet. */
    override fun fetchContact(identifier: String, senderAlias: String): Single<Contact> =
        getContacts().flatMap { contacts ->
            contacts.firstOrNull { it.identifier == identifier }?.let { Single.just(it) } ?: createContact(identifier, senderAlias)
        }

    /**
     * This is the only call that skips owner, so it works before an owner account id is stored.
     */
    override fun getUserInfo(): Single<UserInfo> = session { api.getUserInfo() }

    override fun getOfflineBindingRequest(lockId: String): Single<OfflineBindingRequest> =
        owner { api.getOfflineBindingRequest(it, lockId) }

    /**
     * The owner's full contact list; fetchContact searches it for the identifier in order.
     */
    override fun getContacts(): Single<List<Contact>> = owner { api.getContacts(it) }

    /** The grants of one contact (callers pass the person's contact id). */
    override fun getGrantsForLock(lockId: String): Single<List<Grant>> =
        owner { api.getGrants(it, "contactId eq '$lockId'") }

    /**
     * Retrofit drops a null query parameter, so $filter is not sent and every grant of the owner
     * comes back.
     */
    override fun getAllGrants(): Single<List<Grant>> = owner { api.getGrants(it, null) }

    override fun deleteContact(contactId: String): Completable = ownerCompletable { api.deleteContact(it, contactId) }

    /**
     * Sends the same request as deleteContact.
     */
    override fun removeContact(contactId: String): Completable = deleteContact(contactId)

    /**
     * Deletes a single grant by id, under the stored owner.
     */
    override fun deleteGrant(grantId: String): Completable = ownerCompletable { api.deleteGrant(it, grantId) }

    /** Also keeps the total limit in [TapkeyStore.grantsLimit]. */
    override fun getGrantsLimits(): Single<List<GrantsLimit>> =
        owner { api.getGrantsLimits(it) }.doOnSuccess { limits -> tapkeyStore.grantsLimit = limits.sumOf { it.limitValue } }

    /** Finishes an offline binding: the lock's physical id and its response blob (base64). */
    override fun createBoundLock(ipAddress: String, publicKey: String, title: String, description: String): Single<BoundLock> =
        owner { api.createBoundLock(it, FinishOfflineBindingRequest(ipAddress, OfflineBinding("", publicKey), title, description)) }

    override fun deleteBoundLock(boundId: String): Completable = ownerCompletable { api.deleteBoundLock(it, boundId) }

    /**
     * Sends the same request as deleteBoundLock.
     */
    override fun unbindLock(boundId: String): Completable = deleteBoundLock(boundId)

    /**
     * validTo goes under the key validBefore. Both strings are sent as given, without format.
     */
    override fun updateGrant(grantId: String, validFrom: String?, validTo: String?): Completable =
        ownerCompletable { api.updateGrant(it, grantId, mapOf("validFrom" to validFrom, "validBefore" to validTo)) }

    /**
     * Keeps only battery warnings and takes the one with the newest timestamp, treating a null
     * list as empty. With none, the battery value and time are null.
     */
    private fun BoundLock.toBoundDevice(): TapkeyApiService.BoundDevice {
        val battery = healthStatuses.orEmpty().filter { it.type == HealthStatus.Type.BatteryWarningLevel }.maxByOrNull { it.timestamp }
        return TapkeyApiService.BoundDevice(physicalLockId, id, battery?.value, battery?.timestamp)
    }

    /**
     * defer makes the token check run at subscription, not when the Single is built. The
     * missing-token error and any call error both pass through mapError, which returns non-HTTP
     * errors unchanged.
     */
    private fun <T : Any> session(call: () -> Single<T>): Single<T> = Single.defer {
        if (tapkeyStore.accessToken == null) Single.error(TapkeyApiService.LoginRequiredException()) else call()
    }.onErrorResumeNext { Single.error(mapError(it)) }

    /**
     * Checks the token first, then the owner id; either one missing gives LoginRequiredException.
     */
    private fun <T : Any> owner(call: (String) -> Single<T>): Single<T> = session {
        tapkeyStore.ownerAccountId?.let(call) ?: Single.error(TapkeyApiService.LoginRequiredException())
    }

    /**
     * Turns the Completable into a Single of Unit so it reuses owner's checks and error mapping,
     * then drops the value.
     */
    private fun ownerCompletable(call: (String) -> Completable): Completable =
        owner { call(it).toSingleDefault(Unit) }.ignoreElement()

    /**
     * An unreadable or empty error body gives null fields instead of a second failure. With no
     * known request the method is empty and the action maps to DELETE. For example, a 404 on a
     * DELETE call becomes status 404 with action DELETE.
     */
    private fun mapError(error: Throwable): Throwable {
        if (error !is HttpException) return error
        val response = error.response()
        val body = runCatching { gson.fromJson(response?.errorBody()?.string(), ErrorBody::class.java) }.getOrNull()
        val request = response?.raw()?.request()
        return TapkeyErrorResponseException(
            request,
            error.code(),
            FailedActionType.of(request?.method() ?: ""),
            body?.ErrorCode,
            body?.ErrorMessage,
            body?.ErrorDetails,
            body?.UserErrorMessage,
        )
    }

    /**
     * The property names must equal the error body's JSON keys, because Gson matches them by name.
     * That is why they are capitalized and the warning is suppressed.
     */
    @Suppress("PropertyName")
    private class ErrorBody(
        val ErrorCode: String?,
        val ErrorMessage: String?,
        val ErrorDetails: String?,
        val UserErrorMessage: String?,
    )

    companion object {
        /** Contacts are identified by phone number. */
        const val IDENTITY_PROVIDER_ID = "phone"

        /**
         * Millisecond precision with a literal Z, which is correct only because format sets the
         * UTC zone.
         */
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Builds a new SimpleDateFormat on each call, because instances are not thread-safe. For
         * example, epoch 0 gives 1970-01-01T00:00:00.000Z.
         */
        fun format(date: Date): String =
            SimpleDateFormat(DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }
}
