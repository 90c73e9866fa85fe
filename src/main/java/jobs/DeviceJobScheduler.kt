/*
 * Finds a lock's WorkManager job that is still waiting or running, by the tag equal to its
 * hardware id. The lookup blocks the calling thread until WorkManager answers.
 */
package jobs

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager

/**
 * The jobs that wait to be carried out on a lock: WorkManager work filed under the lock's hardware
 * id as its tag.
 */
class DeviceJobScheduler(private val context: Context) {
    /**
     * Fetched from the context on first use and kept after that.
     */
    internal val workManager: WorkManager by lazy { WorkManager.getInstance(context) }
}

/** The lock's job that is still waiting or running, if any. */
fun DeviceJobScheduler.findJob(hardwareId: String): WorkInfo? =
    workManager.getWorkInfosByTag(hardwareId).get().firstOrNull { !it.state.isFinished }
