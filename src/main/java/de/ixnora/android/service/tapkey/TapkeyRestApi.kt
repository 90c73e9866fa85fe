/*
 * Declares the Retrofit endpoints: one user call plus owner-scoped contacts, grants, grants limits
 * and bound locks, all returning RxJava types. Creation uses PUT on the collection, updates use
 * PATCH, and deletes address the item by id. A Completable return means the response body is not
 * read.
 */
package de.ixnora.android.service.tapkey

import de.ixnora.android.service.tapkey.model.BoundLock
import de.ixnora.android.service.tapkey.model.Contact
import de.ixnora.android.service.tapkey.model.FinishOfflineBindingRequest
import de.ixnora.android.service.tapkey.model.Grant
import de.ixnora.android.service.tapkey.model.GrantsLimit
import de.ixnora.android.service.tapkey.model.OfflineBindingRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import de.ixnora.android.service.tapkey.model.UserInfo
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The Tapkey Access Management API (owner-scoped resources). */
interface TapkeyRestApi {

    /**
     * The only endpoint that is not under an owner path.
     */
    @GET("Users/me")
    fun getUserInfo(): Single<UserInfo>

    @GET("Owners/{owner}/Contacts")
    fun getContacts(@Path("owner") owner: String): Single<List<Contact>>

    /**
     * Creation is a PUT on the collection, which FailedActionType counts as CREATE.
     */
    @PUT("Owners/{owner}/Contacts")
    fun createContact(@Path("owner") owner: String, @Body body: CreateContactBody): Single<Contact>

    @DELETE("Owners/{owner}/Contacts/{id}")
    fun deleteContact(@Path("owner") owner: String, @Path("id") id: String): Completable

    /**
     * The dollar sign is escaped so Kotlin does not read it as a template; the parameter sent is
     * $filter. A null value leaves the parameter out.
     */
    @GET("Owners/{owner}/Grants")
    fun getGrants(@Path("owner") owner: String, @Query("\$filter") filter: String?): Single<List<Grant>>

    @PUT("Owners/{owner}/Grants")
    fun createGrant(@Path("owner") owner: String, @Body body: CreateGrantBody): Single<Grant>

    /**
     * The body is a plain map, so callers choose which fields to change. FailedActionType reads
     * PATCH as UPDATE.
     */
    @PATCH("Owners/{owner}/Grants/{id}")
    fun updateGrant(@Path("owner") owner: String, @Path("id") id: String, @Body body: Map<String, String?>): Completable

    @DELETE("Owners/{owner}/Grants/{id}")
    fun deleteGrant(@Path("owner") owner: String, @Path("id") id: String): Completable

    @GET("Owners/{owner}/GrantsLimits")
    fun getGrantsLimits(@Path("owner") owner: String): Single<List<GrantsLimit>>

    /**
     * healthStatuses is expanded by default, so battery warnings arrive in the same response.
     */
    @GET("Owners/{owner}/BoundLocks")
    fun getBoundLocks(@Path("owner") owner: String, @Query("\$expand") expand: String = "healthStatuses"): Single<List<BoundLock>>

    /**
     * physicalLockId is sent as a query parameter, not as a path segment.
     */
    @GET("Owners/{owner}/BoundLocks/OfflineBindingRequest")
    fun getOfflineBindingRequest(@Path("owner") owner: String, @Query("physicalLockId") physicalLockId: String): Single<OfflineBindingRequest>

    @PUT("Owners/{owner}/BoundLocks")
    fun createBoundLock(@Path("owner") owner: String, @Body body: FinishOfflineBindingRequest): Single<BoundLock>

    @DELETE("Owners/{owner}/BoundLocks/{id}")
    fun deleteBoundLock(@Path("owner") owner: String, @Path("id") id: String): Completable
}
