/*
 * Reads previous and next permission snapshots from indexes 0 and 1, logs both in full under
 * SyncTapkeyInteractor's tag, and filters each list on its own by isSyncablePermission.
 */
package de.ixnora.android.domain.tapkey

import io.reactivex.rxjava3.functions.Function
import permission.UserCaseUserPermission
import sync.isSyncablePermission
import timber.log.Timber

internal object PermissionChangesMapper :
    Function<List<List<UserCaseUserPermission>>, Pair<List<UserCaseUserPermission>, List<UserCaseUserPermission>>> {
    override fun apply(mutableListList: List<List<UserCaseUserPermission>>): Pair<List<UserCaseUserPermission>, List<UserCaseUserPermission>> {
        val previous: List<UserCaseUserPermission> = mutableListList[0]
        val next: List<UserCaseUserPermission> = mutableListList[1]
        Timber.tag(SyncTapkeyInteractor.TAG).d("observePermissionChanges previous = $previous")
        Timber.tag(SyncTapkeyInteractor.TAG).d("observePermissionChanges next = $next")

        // Unlike DeviceChangesMapper, a permission's state in the other list does not matter; e.g.
        // a permission that is syncable only in next is dropped from previous.
        val oldChanges =
            previous.filter { permission ->
                permission.isSyncablePermission()
            }
        val newChanges =
            next.filter { permission ->
                permission.isSyncablePermission()
            }

        return oldChanges to newChanges
    }
}
