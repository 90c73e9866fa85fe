/*
 * Passes only connection states equal to TapkeyConnectionState.DefaultState, for use as an Rx
 * filter.
 */
package de.ixnora.android.domain.tapkey

import connection.TapkeyConnectionState
import io.reactivex.rxjava3.functions.Predicate

internal object IsDefaultStatePredicate : Predicate<TapkeyConnectionState> {
    override fun test(item: TapkeyConnectionState): Boolean = item == TapkeyConnectionState.DefaultState
}
