/*
 * Installs a test WorkManager for the given context whose work runs on one background thread
 * instead of synchronously on the caller's.
 */
package de.ixnora.android

import android.content.Context
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.concurrent.Executors

/**
 * A test WorkManager whose work runs on a thread of its own, as on a device: the session's stop
 * worker waits on the main looper, so it must not run on the main thread. Tests that stop the
 * launcher set this up (an earlier test's synchronous WorkManager would stay otherwise).
 */
fun initializeWorkManagerOnItsOwnThread(context: Context) {
    // PRESERVE_EXECUTORS keeps the configured executor rather than replacing it with a synchronous
    // one; the single-thread executor runs work one item at a time in submission order.
    WorkManagerTestInitHelper.initializeTestWorkManager(
        context,
        Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build(),
        WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS
    )
}
