/*
 * Reads all device rows on each subscription, on the subscribing thread since no scheduler is set,
 * and keeps only id and identifier.
 */
package usecase

import de.ixnora.android.domain.model.Device
import de.ixnora.android.service.database.AppDatabase
import io.reactivex.Single

/** The locks of the locking plan, read from the database when subscribed. */
class GetDevicesUseCase(private val appDatabase: AppDatabase) {

    class Params

    @Suppress("UNUSED_PARAMETER")
    fun execute(params: Params): Single<List<Device>> =
        Single.fromCallable { appDatabase.deviceDao().getAll().map { Device(it.id, it.identifier) } }
}
