/*
 * Returns permissions of first that have an identifier match in second, in first's order; e.g.
 * first [P1, P2] and second [P2, P3] give [P2].
 */
package de.ixnora.android.domain.tapkey

import common.permissionIdentifierEquals
import permission.UserCaseUserPermission

internal object PermissionIntersection :
    Function2<List<UserCaseUserPermission>, List<UserCaseUserPermission>, List<UserCaseUserPermission>> {
    override fun invoke(
        first: List<UserCaseUserPermission>,
        second: List<UserCaseUserPermission>,
    ): List<UserCaseUserPermission> {
        val nextIds =
            first.filter {
                second.any { id -> permissionIdentifierEquals(id, it) }
            }
        return nextIds
    }
}
