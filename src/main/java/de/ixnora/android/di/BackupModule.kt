/*
 * Wires backup creation, export and import, automatic backup and locking-plan export. Import gets
 * its three migration steps, for database, event and licensing data, and its restore step built
 * inline, so those cannot be resolved from the container. Automatic backup keeps its Drive files
 * under the app's files directory and schedules its work through WorkManager. Presenters are bound
 * as providers, and everything else as singletons.
 */
package de.ixnora.android.di

import backupdata.MigrateDatabaseDataUseCase
import backupdata.MigrateLicensingDataUseCase
import backupdata.RestoreBackupDataUseCase
import android.content.Context
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.ixnora.android.domain.usecase.backup.ExportBackupToGoogleDriveUseCase
import de.ixnora.android.domain.usecase.backup.ExportBackupUseCase
import de.ixnora.android.domain.usecase.backup.ImportBackupUseCase
import de.ixnora.android.domain.usecase.backup.PrepareBackupDataUseCase
import de.ixnora.android.domain.usecase.exportlockingplan.ExportLockingPlanUseCase
import de.ixnora.android.domain.usecase.exportlockingplan.PrepareLockingPlanDataUseCase
import de.ixnora.android.domain.usecase.exportlockingplan.RenderLockingPlanDataUseCase
import de.ixnora.android.domain.usecase.person.GetPersonByCardIdUseCase
import de.ixnora.android.service.AutoBackupScheduler
import de.ixnora.android.service.GoogleAuthenticatorService
import de.ixnora.android.service.GoogleDriveService
import de.ixnora.android.service.auth.AuthApiClient
import de.ixnora.android.service.tapkey.ServiceUrls
import de.ixnora.android.stubs.GoogleDriveStandIn
import de.ixnora.android.stubs.GoogleSignInStandIn
import de.ixnora.android.ui.screen.backup.AutoBackupFrequencyDialogPresenter
import de.ixnora.android.ui.screen.backup.BackupPresenter
import de.ixnora.android.ui.util.NotificationManagerAdapter
import eventdata.MigrateEventDataUseCase
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Backups, locking-plan export (with the backup screen's presenters), person lookup and the workers. */
val backupModule = Kodein.Module("backup") {
    bind<PrepareBackupDataUseCase>() with singleton { PrepareBackupDataUseCase(instance(), instance(), instance()) }
    // Export and import both use backupGson, so dates are parsed back in the format they were
    // written in.
    bind<ExportBackupUseCase>() with singleton { ExportBackupUseCase(instance(), backupGson, instance(), instance()) }
    bind<ImportBackupUseCase>() with singleton {
        ImportBackupUseCase(
            backupGson, instance(), instance(),
            MigrateDatabaseDataUseCase(backupGson), MigrateEventDataUseCase(), MigrateLicensingDataUseCase(backupGson),
            RestoreBackupDataUseCase(instance())
        )
    }

    // automatic backup: Google sign-in and Drive are stand-ins (README)
    bind<GoogleAuthenticatorService>() with singleton { GoogleSignInStandIn() }
    // Files go to filesDir/drive, which is app-private storage removed with the app's data.
    bind<GoogleDriveService>() with singleton { GoogleDriveStandIn(File(instance<Context>().filesDir, "drive")) }
    bind<ExportBackupToGoogleDriveUseCase>() with singleton {
        ExportBackupToGoogleDriveUseCase(instance(), instance(), instance(), instance())
    }
    bind<NotificationManagerAdapter>() with singleton { NotificationManagerAdapter(instance()) }
    // WorkManager is taken from the context here instead of being resolved from the container.
    bind<AutoBackupScheduler>() with singleton { AutoBackupScheduler(WorkManager.getInstance(instance())) }

    bind<ExportLockingPlanUseCase>() with singleton {
        // The prepare and render steps are built inline, so only this use case holds them.
        ExportLockingPlanUseCase(PrepareLockingPlanDataUseCase(instance()), RenderLockingPlanDataUseCase(instance()), instance())
    }
    // A provider builds a new presenter on every lookup, so no presenter state outlives its
    // screen.
    bind<BackupPresenter>() with provider { BackupPresenter(instance(), instance(), instance(), instance(), instance(), instance()) }
    bind<AutoBackupFrequencyDialogPresenter>() with provider { AutoBackupFrequencyDialogPresenter() }
    bind<GetPersonByCardIdUseCase>() with singleton { GetPersonByCardIdUseCase(instance()) }

    // the app's backend: the auth calls (the notification client is bound with the Tapkey sync)
    bind<AuthApiClient>() with singleton {
        // createSynchronous runs each call on the subscribing thread instead of Retrofit's own
        // executor, so the caller's scheduler decides the thread.
        Retrofit.Builder()
            .baseUrl(ServiceUrls.backend)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build()
            .create(AuthApiClient::class.java)
    }
}

/** The backup's JSON; dates keep their milliseconds and zone. */
private val backupGson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()
