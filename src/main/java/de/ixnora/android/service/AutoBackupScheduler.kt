/*
 * Keeps at most one periodic WorkManager job under AUTO_BACKUP_WORK_NAME. schedule creates or
 * updates it, cancel stops it, and scheduledFrequency reads its interval back into an
 * AutoBackupFrequency.
 */
package de.ixnora.android.service

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import de.ixnora.android.service.model.AutoBackupFrequency
import java.util.concurrent.TimeUnit

/** Runs the automatic backup ([AutoBackupJobWorker]) once each period while the network is there. */
class AutoBackupScheduler(private val workManager: WorkManager) {

    fun schedule(frequency: AutoBackupFrequency) {
        val request = PeriodicWorkRequest.Builder(AutoBackupJobWorker::class.java, frequency.frequencyDays.toLong(), TimeUnit.DAYS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // UPDATE changes the existing job in place instead of adding a second one, so calling
        // schedule again with another frequency still leaves a single job.
        workManager.enqueueUniquePeriodicWork(AUTO_BACKUP_WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    fun cancel() {
        workManager.cancelUniqueWork(AUTO_BACKUP_WORK_NAME)
    }

    /** The frequency of the scheduled automatic backup; null while none is scheduled. */
    fun scheduledFrequency(): AutoBackupFrequency? {
        val period = workManager.getWorkInfosForUniqueWork(AUTO_BACKUP_WORK_NAME).get()
            .firstOrNull { !it.state.isFinished }?.periodicityInfo?.repeatIntervalMillis ?: return null
        // Matches by interval: for example, 7 days is 604800000 ms, and an interval that no
        // frequency has gives null. The get() call above blocks the calling thread.
        return AutoBackupFrequency.values().firstOrNull { TimeUnit.DAYS.toMillis(it.frequencyDays.toLong()) == period }
    }

    companion object {
        const val AUTO_BACKUP_WORK_NAME = "auto_backup"
    }
}
