/*
 * On subscription, one Room transaction empties the five tables with raw DELETE statements and
 * then inserts the backup's rows through the DAOs. An exception anywhere rolls the transaction
 * back and reaches the subscriber as an error, and the old plan stays in place.
 */
package backupdata

import com.google.gson.JsonElement
import de.ixnora.android.domain.model.backup.BackupConfiguration
import de.ixnora.android.service.database.AppDatabase
import io.reactivex.Single

/**
 * Puts a backup's locking plan in place of the database's, in one transaction, so the database's
 * observers see only the plan before and the plan after. The events have no store in this app.
 */
class RestoreBackupDataUseCase(private val database: AppDatabase) {

    class Params(
        val configuration: BackupConfiguration,
        val databaseData: DatabaseData,
        val eventData: List<JsonElement>
    )

    fun run(params: Params): Single<Unit> = Single.fromCallable {
        val data = params.databaseData
        database.runInTransaction {
            // Raw SQL removes every row without going through the DAOs, in the order TABLES gives.
            TABLES.forEach { database.openHelper.writableDatabase.execSQL("DELETE FROM $it") }
            // Inserts run in the reverse order of the deletes, devices and persons first, so the
            // rows that refer to them find them already present.
            database.deviceDao().insert(*data.devices.toTypedArray())
            database.personDao().insert(*data.persons.toTypedArray())
            database.permissionDao().insert(*data.permissions.toTypedArray())
            database.scheduleSlotDao().insert(*data.scheduleSlots.toTypedArray())
            database.scheduleAssignmentDao().insert(*data.scheduleAssignments.toTypedArray())
        }
    }

    private companion object {
        /** The locking plan's tables, each before the tables it refers to. */
        val TABLES = listOf("schedule_assignments", "permissions", "schedule_slots", "persons", "devices")
    }
}
