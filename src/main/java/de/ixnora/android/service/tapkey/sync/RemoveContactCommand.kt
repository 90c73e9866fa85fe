/*
 * Removes a contact by deleting its grants one after another, then the contact itself. A 404 at
 * either step counts as success; any other error ends the chain.
 */
package de.ixnora.android.service.tapkey.sync

import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/** Deletes a Tapkey contact with its grants; a contact or grant already gone (404) counts as removed. */
class RemoveContactCommand(private val tapkeyApiService: TapkeyApiService) {

    /**
     * getGrantsForLock is given the contact id and filters by contactId. concatMap runs the
     * deletes in order, so a failing delete skips the remaining grants and the contact.
     */
    fun removeContact(contactId: String): Completable =
        tapkeyApiService.getGrantsForLock(contactId)
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapCompletable { tapkeyApiService.deleteGrant(it.id).onErrorResumeNext(::ignoreNotFound) }
            .andThen(tapkeyApiService.deleteContact(contactId).onErrorResumeNext(::ignoreNotFound))

    /**
     * Only TapkeyErrorResponseException with status 404 is swallowed; every other error passes
     * through unchanged.
     */
    private fun ignoreNotFound(error: Throwable): Completable =
        if (error is TapkeyErrorResponseException && error.httpStatusCode == HTTP_NOT_FOUND) Completable.complete()
        else Completable.error(error)

    private companion object {
        const val HTTP_NOT_FOUND = 404
    }
}
