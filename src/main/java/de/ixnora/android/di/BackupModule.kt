package de.ixnora.android.di

import backupdata.MigrateDatabaseDataUseCase
import backupdata.MigrateLicensingDataUseCase
import backupdata.RestoreBackupDataUseCase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.ixnora.android.domain.usecase.backup.ExportBackupUseCase
import de.ixnora.android.domain.usecase.backup.ImportBackupUseCase
import de.ixnora.android.domain.usecase.backup.PrepareBackupDataUseCase
import de.ixnora.android.domain.usecase.person.GetPersonByCardIdUseCase
import eventdata.MigrateEventDataUseCase
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/** Backups, locking-plan export, person lookup and the workers. */
val backupModule = Kodein.Module("backup") {
    bind<PrepareBackupDataUseCase>() with singleton { PrepareBackupDataUseCase(instance(), instance(), instance()) }
    bind<ExportBackupUseCase>() with singleton { ExportBackupUseCase(instance(), backupGson, instance(), instance()) }
    bind<ImportBackupUseCase>() with singleton {
        ImportBackupUseCase(
            backupGson, instance(), instance(),
            MigrateDatabaseDataUseCase(backupGson), MigrateEventDataUseCase(), MigrateLicensingDataUseCase(backupGson),
            RestoreBackupDataUseCase(instance())
        )
    }
    bind<GetPersonByCardIdUseCase>() with singleton { GetPersonByCardIdUseCase(instance()) }
}

/** The backup's JSON; dates keep their milliseconds and zone. */
private val backupGson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()
