/*
 * Exposes the permission entity of any row type that implements it.
 */
package permission

import de.ixnora.android.service.database.entity.PermissionEntity

/** A permission row as the sync helpers see it. */
interface UserCaseUserPermission {
    val permission: PermissionEntity
}
