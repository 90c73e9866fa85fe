/*
 * Ignores its input string and always returns the permission given at construction.
 */
package de.ixnora.android.domain.tapkey

import io.reactivex.rxjava3.functions.Function
import permission.UserCaseUserPermission

internal class ConstantPermissionMapper(private val permission: UserCaseUserPermission) : Function<String, UserCaseUserPermission> {
    override fun apply(t: String): UserCaseUserPermission = permission
}
