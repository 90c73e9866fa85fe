/*
 * Returns permissions of first with no identifier match in second, by permissionIdentifierEquals;
 * e.g. first [P1, P2] and second [P2] give [P1].
 */
package de.ixnora.android.domain.tapkey

import common.permissionIdentifierEquals
import permission.UserCaseUserPermission

internal object PermissionDifference :
    Function2<List<UserCaseUserPermission>, List<UserCaseUserPermission>, List<UserCaseUserPermission>> {
    override fun invoke(
        first: List<UserCaseUserPermission>,
        second: List<UserCaseUserPermission>,
    ): List<UserCaseUserPermission> {
        val nextIds =
            first.filter {
                second.none { id -> permissionIdentifierEquals(id, it) }
            }
        return nextIds
    }
}
