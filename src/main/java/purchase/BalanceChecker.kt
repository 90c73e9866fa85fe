/*
 * Enqueues the worker as unique work under one fixed name. With the REPLACE policy a new check
 * cancels one still waiting or running, so repeated calls leave at most one. The check runs only
 * while a network is connected.
 */
package purchase

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * Starts the mobile-keys balance check: the given worker compares the purchased keys with the
 * products and the Tapkey grant limit once the network is there.
 */
class BalanceChecker(
    private val workManager: WorkManager,
    private val worker: Class<out ListenableWorker>
) {
    fun check() {
        workManager.enqueueUniqueWork(
            BALANCE_CHECK_WORK_ID,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(worker)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
        )
    }

    private companion object {
        const val BALANCE_CHECK_WORK_ID = "mobile_keys_balance_check"
    }
}
