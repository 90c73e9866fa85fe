/*
 * Deletes each requested permission by id, on the io scheduler, when subscribed.
 */
package usecase

import de.ixnora.android.domain.model.PermissionDeleteRequest
import de.ixnora.android.service.database.AppDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Deletes the permissions from the database in one transaction; the Tapkey sync, which watches the
 * permissions table, removes their grants.
 */
class DeletePermissionsUseCase(private val appDatabase: AppDatabase) : (List<PermissionDeleteRequest>) -> Completable {

    override fun invoke(requests: List<PermissionDeleteRequest>): Completable = Completable.fromAction {
        // The transaction deletes all or none; an empty list completes without deleting anything.
        appDatabase.runInTransaction { requests.forEach { appDatabase.permissionDao().delete(it.permissionId) } }
    }.subscribeOn(Schedulers.io())
}
