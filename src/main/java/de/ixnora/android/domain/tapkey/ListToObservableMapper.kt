/*
 * Flattens a permission list into a Flowable that emits each item in list order and then
 * completes; an empty list completes at once.
 */
package de.ixnora.android.domain.tapkey

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import permission.UserCaseUserPermission

internal object ListToObservableMapper : Function<List<UserCaseUserPermission>, Publisher<out UserCaseUserPermission>> {
    override fun apply(t: List<UserCaseUserPermission>): Publisher<out UserCaseUserPermission> = Flowable.fromIterable(t)
}
