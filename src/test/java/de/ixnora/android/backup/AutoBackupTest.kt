/*
 * Drives the scheduled automatic backup end to end. setUp installs a synchronous test WorkManager,
 * stores a master card and starts a session under its password. runScheduledBackup schedules
 * weekly work and makes the test driver run it once. The Drive service from the Kodein graph is
 * the GoogleDriveStandIn, whose files and quota the tests inspect. One test expects a four-entry
 * zip on Drive and the success notification; the other expects a full Drive and then a signed-out
 * account to fail with notifications, a rising attempt count and no file.
 */
package de.ixnora.android.backup

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import de.ixnora.android.App
import de.ixnora.android.R
import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.domain.usecase.backup.ExportBackupToGoogleDriveUseCase
import de.ixnora.android.service.AutoBackupScheduler
import de.ixnora.android.service.GoogleAuthenticatorService
import de.ixnora.android.service.GoogleDriveService
import de.ixnora.android.service.model.AutoBackupFrequency
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.stubs.GoogleDriveStandIn
import interactor.SensitiveDataInteractor
import java.io.File
import java.util.concurrent.TimeUnit
import net.lingala.zip4j.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AutoBackupTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val kodein = app.kodein.direct
    /**
     * Lazy, so the cast to GoogleDriveStandIn happens only when a test touches drive; it fails if
     * the graph binds another implementation.
     */
    private val drive by lazy { kodein.instance<GoogleDriveService>() as GoogleDriveStandIn }

    @Before
    fun setUp() {
        // The default test WorkManager runs work synchronously, so the driver calls in
        // runScheduledBackup have run the worker by the time they return.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Robolectric opens no file Uri through the content resolver: the cache file is handed over.
        val file = File(app.cacheDir, ExportBackupToGoogleDriveUseCase.BACKUP_FILE_NAME)
        // The export writes to the cache file's Uri, and this supplier hands the file's stream
        // back to it.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.fromFile(file)) { file.outputStream() }
        // The card's third value, "card-key", is the password the uploaded zip is opened with
        // later.
        val card = MasterCard("04A1B2C3", "1001", "card-key")
        kodein.instance<SensitiveDataInteractor>().updateSensitiveData(card, null, false, "pw", null, null)
        // The session is started with the same password the card data was stored under, "pw".
        kodein.instance<SessionInteractor>().startSession("pw")
    }

    private fun signIn() =
        kodein.instance<GoogleAuthenticatorService>().signIn(Robolectric.buildActivity(Activity::class.java).get()).blockingGet()

    /** Schedules the weekly backup and lets one period pass with the network there. */
    private fun runScheduledBackup(): WorkInfo {
        kodein.instance<AutoBackupScheduler>().schedule(AutoBackupFrequency.WEEKLY)
        val workManager = WorkManager.getInstance(app)
        // single() fails unless exactly one work is queued under the unique name.
        val id = workManager.getWorkInfosForUniqueWork(AutoBackupScheduler.AUTO_BACKUP_WORK_NAME).get().single().id
        WorkManagerTestInitHelper.getTestDriver(app)!!.apply {
            // Periodic work needs both: the constraints (the network) met and the period elapsed.
            // Then it runs once.
            setAllConstraintsMet(id)
            setPeriodDelayMet(id)
        }
        return workManager.getWorkInfoById(id).get()!!
    }

    /**
     * Gives null when there is not exactly one notification, so an extra notification fails the
     * comparison instead of being ignored.
     */
    private fun notificationText(): String? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull()
            ?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun weeklyBackupUploadsTheZipToDriveAndNotifies() {
        signIn()
        val work = runScheduledBackup()

        // Weekly is a period of 7 days, which is 604800000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(7), work.periodicityInfo!!.repeatIntervalMillis)
        // No counted attempts means the run succeeded and was not retried.
        assertEquals(0, work.runAttemptCount)
        assertEquals(app.getString(R.string.auto_backup_success), notificationText())
        val uploaded = drive.files().single()
        assertEquals(4, ZipFile(uploaded, "card-key".toCharArray()).fileHeaders.size)
    }

    @Test
    fun aFullDriveOrNoSignInIsNotifiedAndRetried() {
        signIn()
        // A 100-byte quota is too small for the backup zip, so the upload fails for lack of space.
        drive.quotaBytes = 100
        // The failed run counts as one attempt, so the work was set to retry rather than fail.
        assertEquals(1, runScheduledBackup().runAttemptCount)
        assertEquals(app.getString(R.string.not_enough_space_on_drive), notificationText())

        kodein.instance<GoogleAuthenticatorService>().signOut(Robolectric.buildActivity(Activity::class.java).get()).blockingGet()
        // The count reaching 2 shows the same unique work ran again after scheduling a second
        // time.
        assertEquals(2, runScheduledBackup().runAttemptCount)
        // The failure text is followed by the exception's simple class name and message in braces.
        assertEquals(
            "${app.getString(R.string.auto_backup_failed)}{NotAuthenticatedToDriveException: Should be authenticated first}",
            notificationText()
        )
        // Neither failed run left a file on Drive.
        assertEquals(emptyList<File>(), drive.files())
    }
}
