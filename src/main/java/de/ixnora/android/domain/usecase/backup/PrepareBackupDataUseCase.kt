/*
 * Collects a backup snapshot in one blocking callable that runs on each subscription to run, not
 * when run is called. Every table is read through a DAO's synchronous getAll, and a failing read
 * ends the Single with that error. The result is a plain holder, and nothing here serialises it.
 */
package de.ixnora.android.domain.usecase.backup

import backupdata.DatabaseData
import backupdata.LicensingData
import de.ixnora.android.domain.model.backup.BackupConfiguration
import de.ixnora.android.licensing.TapkeyData
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.ScheduleAssignmentEntity
import de.ixnora.android.service.tapkey.TapkeyStore
import io.reactivex.Single
import store.VoucherStore

/**
 * Gathers what a backup holds: the configuration, the locking plan from the database, the events
 * and the licensing data (the voucher and the Tapkey owner account).
 */
class PrepareBackupDataUseCase(
    private val database: AppDatabase,
    private val voucherStore: VoucherStore,
    private val tapkeyStore: TapkeyStore
) {
    class BackupData(
        val configuration: BackupConfiguration,
        val databaseData: DatabaseData,
        val eventData: List<Any>,
        val licensingData: LicensingData
    )

    fun run(params: Unit): Single<BackupData> = Single.fromCallable {
        /**
         * Permissions are read once and used twice, so the permission rows and the assignments
         * derived from them come from the same query. A permission with slots s1 and s2 yields two
         * ScheduleAssignmentEntity rows, and both carry that permission's id.
         */
        val permissions = database.permissionDao().getAll()
        BackupData(
            BackupConfiguration(BackupConfiguration.ConfigurationMeta(BackupConfiguration.PROTOCOL_VERSION)),
            DatabaseData(
                database.deviceDao().getAll(),
                database.personDao().getAll(),
                permissions.map { it.permission },
                database.scheduleSlotDao().getAll(),
                permissions.flatMap { model -> model.slots.map { ScheduleAssignmentEntity(model.permission.id, it.id) } }
            ),
            // The app keeps no event log of its own: the entry is written empty.
            emptyList(),
            LicensingData(voucherStore.voucher(), TapkeyData(tapkeyStore.ownerAccountId))
        )
    }
}
