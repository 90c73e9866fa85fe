/*
 * Passes only non-empty permission lists, so an Rx filter drops empty emissions.
 */
package de.ixnora.android.domain.tapkey

import io.reactivex.rxjava3.functions.Predicate
import permission.UserCaseUserPermission

internal object IsNotEmptyListPredicate : Predicate<List<UserCaseUserPermission>> {
    override fun test(it: List<UserCaseUserPermission>): Boolean = it.isNotEmpty()
}
