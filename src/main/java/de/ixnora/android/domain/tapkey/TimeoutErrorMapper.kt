/*
 * Maps an upstream error to a Single that always fails and never emits a permission.
 */
package de.ixnora.android.domain.tapkey

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeoutException
import permission.UserCaseUserPermission

// Replaces any error that contains a TimeoutException with TapkeyContactIdRetrieveTimeoutException.
internal object TimeoutErrorMapper : Function<Throwable, SingleSource<out UserCaseUserPermission>> {
    override fun apply(t: Throwable): SingleSource<out UserCaseUserPermission> {
        val timeoutException: TimeoutException? =
            if (t is CompositeException) {
                // For a CompositeException only the directly wrapped exceptions are checked, not
                // their causes.
                t.exceptions.find { it is TimeoutException } as? TimeoutException
            } else {
                // Otherwise the cause chain is walked from t itself until a TimeoutException or
                // the end of the chain is reached.
                var next: Throwable? = t
                do {
                    if (next == null || next is TimeoutException) {
                        break
                    }
                    next = next.cause
                } while (true)

                next as? TimeoutException
            }

        // Without a timeout, the original throwable is passed on unchanged.
        val result = timeoutException?.let { SyncTapkeyInteractor.TapkeyContactIdRetrieveTimeoutException() } ?: t
        return Single.error(result)
    }
}
