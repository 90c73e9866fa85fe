/*
 * Cancels all firmware update work queued in WorkManager under one shared tag. The WorkManager
 * instance is fetched lazily, on the first cancel.
 */
package de.ixnora.android.service.fwu

import android.content.Context
import androidx.work.WorkManager

/**
 * Firmware update work runs under one tag in WorkManager; a new session cancels what is still
 * scheduled there.
 */
class FirmwareUpdateWorkScheduler(private val context: Context) {
    private val workManager by lazy { WorkManager.getInstance(context) }

    fun cancelScheduled() {
        // Cancels every job under the tag, whichever session queued it.
        workManager.cancelAllWorkByTag(FIRMWARE_UPDATE_WORK_TAG)
    }

    companion object {
        const val FIRMWARE_UPDATE_WORK_TAG = "firmware_update_work"
    }
}
