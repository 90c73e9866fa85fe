/*
 * Reduces a failed sync result to one integer. It walks the throwable's cause chain, then the
 * inner exceptions of a CompositeException, and takes the first known failure kind. HTTP statuses
 * are 100 or more, so they never clash with the app's own codes 0 to 5.
 */
package de.ixnora.android.domain.tapkey

import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException
import de.ixnora.android.service.tapkey.sync.AddOrUpdateGrantCommand
import de.ixnora.android.service.tapkey.sync.PhoneNumberNotAssignedException
import de.ixnora.android.service.tapkey.sync.SyncTapkeyBaseCommand
import io.reactivex.rxjava3.exceptions.CompositeException

/**
 * The error code stored on a failed sync row: the HTTP status of a Tapkey error response, else a
 * code below 100 for the app's own failure kinds.
 */
object SyncErrorCodeMapper {
    const val UNKNOWN = 0
    const val PERSON_NOT_MOBILE_KEY = 1
    const val DEVICE_NOT_MOBILE_KEY = 2
    const val NO_TAPKEY_SESSION = 3
    const val TIMEOUT = 4
    const val PHONE_NUMBER_NOT_ASSIGNED = 5

    fun errorCodeOf(error: SyncTapkeyCommandInvoker.SyncResult.Error): Int {
        // The chain starts with the throwable itself. A composite's inner exceptions are checked
        // only as they are, without their own causes.
        val causes = generateSequence(error.throwable) { it.cause }.toList() +
            ((error.throwable as? CompositeException)?.exceptions ?: emptyList())
        // The first match wins, so an outer known error beats an inner one. Example: a
        // RuntimeException wrapping a TapkeyErrorResponseException with status 403 gives 403. If
        // nothing matches, the result is UNKNOWN.
        return causes.firstNotNullOfOrNull(::codeOf) ?: UNKNOWN
    }

    private fun codeOf(throwable: Throwable): Int? = when (throwable) {
        is TapkeyErrorResponseException -> throwable.httpStatusCode
        is AddOrUpdateGrantCommand.PersonNotMobileKeyError -> PERSON_NOT_MOBILE_KEY
        is AddOrUpdateGrantCommand.DeviceNotMobileKeyError -> DEVICE_NOT_MOBILE_KEY
        is SyncTapkeyBaseCommand.TapkeySessionIsNotActiveError, is TapkeyApiService.LoginRequiredException -> NO_TAPKEY_SESSION
        is SinglesChain.TapkeyGeneralTimeoutException -> TIMEOUT
        is PhoneNumberNotAssignedException -> PHONE_NUMBER_NOT_ASSIGNED
        else -> null
    }
}
