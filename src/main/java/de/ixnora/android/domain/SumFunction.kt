package de.ixnora.android.domain

import io.reactivex.rxjava3.functions.Function

/**
 * Adds up both counts of a sync status.
 * */
internal object SumFunction : Function<BackgroundSyncInteractor.SyncStatus, Int> {
    /**
     * For example, 2 pending and 1 running gives 3. The sum is zero only when both counts are
     * zero.
     */
    override fun apply(it: BackgroundSyncInteractor.SyncStatus): Int = it.pendingCount() + it.runningCount()
}
