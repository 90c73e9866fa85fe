/*
 * Runs one export of the backup to Google Drive as a WorkManager job and posts a notification with
 * the outcome. The worker thread blocks until the export completes. Its dependencies come from the
 * Kodein container reached through the app context. On failure it picks the most specific message
 * it can find and notifies with it. It then asks WorkManager to retry, until the attempt count
 * reaches ten, when it gives up.
 */
package de.ixnora.android.service

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.api.client.http.HttpResponseException
import de.ixnora.android.R
import de.ixnora.android.domain.usecase.backup.BackupErrorFormatter
import de.ixnora.android.domain.usecase.backup.ExportBackupToGoogleDriveUseCase
import de.ixnora.android.domain.usecase.backup.NotEnoughSpaceOnDriveException
import de.ixnora.android.ui.util.NotificationManagerAdapter
import io.reactivex.rxjava3.exceptions.CompositeException
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import timber.log.Timber

class AutoBackupJobWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KodeinAware {

    override val kodein: Kodein by closestKodein(appContext)

    private val bxportBackupToGoogleDriveUseCase: ExportBackupToGoogleDriveUseCase by instance()

    private val notificationManagerAdapter: NotificationManagerAdapter by instance()

    /**
     * Every call uses the same notification id, so a newer result replaces the earlier one instead
     * of stacking.
     */
    private fun showNotification(message: String) = notificationManagerAdapter.showNotification(BACKUP_NOTIFICATION_ID) {
        setSmallIcon(R.drawable.ic_backup_notification)
        setContentTitle(appContext.getString(R.string.auto_backup_notification_title))
        setContentText(message)
        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        setAutoCancel(true)
    }

    @SuppressLint("CheckResult")
    override fun doWork(): Result = try {
        // blockingAwait rethrows any error from the export on this thread, so every failure ends
        // up in the catch below.
        bxportBackupToGoogleDriveUseCase.execute(Unit).blockingAwait()
        showNotification(appContext.getString(R.string.auto_backup_success))
        Result.success()
    } catch (error: Throwable) {
        // First try the HTTP error's status text, then the out-of-space text, and fall back to the
        // generic failure text with details.
        Timber.e(error)
        // Prefer the HTTP error text, then the out-of-space text, else a generic failure text
        val message = if (error is CompositeException) {
            // For a CompositeException, only its direct inner exceptions are searched, not their
            // causes.
            error.exceptions.find { it is HttpResponseException }?.let { it as HttpResponseException }?.run {
                "$statusMessage. {${BackupErrorFormatter.format(this)}}"
            } ?: error.exceptions.find { it is NotEnoughSpaceOnDriveException }?.let { appContext.getString(R.string.not_enough_space_on_drive) }
        } else {
            // Walks the cause chain starting at the error itself, so a wrapped
            // HttpResponseException or NotEnoughSpaceOnDriveException is still found.
            generateSequence(error) { it.cause }.filterIsInstance<HttpResponseException>().firstOrNull()
                ?.run { "$statusMessage. {${BackupErrorFormatter.format(this)}}" }
                ?: generateSequence(error) { it.cause }.filterIsInstance<NotEnoughSpaceOnDriveException>().firstOrNull()
                    ?.run { appContext.getString(R.string.not_enough_space_on_drive) }
        } ?: "${appContext.getString(R.string.auto_backup_failed)}{${BackupErrorFormatter.format(error)}}"

        showNotification(message)

        // runAttemptCount is 0 on the first run, so runs 0 to 9 request a retry and the run with
        // count 10 fails for good.
        if (runAttemptCount < 10) Result.retry() else Result.failure()
    }

    companion object {
        private const val BACKUP_NOTIFICATION_ID = 631546
    }
}
