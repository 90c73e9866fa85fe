/*
 * Runs a background job that asks the Tapkey API service to unbind one lock, named by a string in
 * the work input. createRequest packs that string under the device_uid key and requires a
 * connected network. doWork reads the string back, blocks on the service call and reports success
 * or failure.
 */
package de.ixnora.android.domain.usecase.device

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.ixnora.android.service.tapkey.TapkeyApiService
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class TapKeyUnbindDeviceWorker(
    context: Context,
    workerParams: WorkerParameters
): Worker(context, workerParams), KodeinAware {

    override val kodein: Kodein by closestKodein(context)

    private val tapkeyApiService: TapkeyApiService by instance()

    override fun doWork(): Result {
        // A missing device_uid key fails the work at once, with no service call.
        val lockBluetoothAddress = inputData.getString("device_uid") ?: return Result.failure()
        val result = try {
            // blockingAwait holds the worker thread until the Completable ends, and any error it
            // throws becomes a failed result.
            tapkeyApiService.unbindLock(lockBluetoothAddress).blockingAwait()
            true
        } catch (e: Throwable) {
            false
        }
        return when(result) {
            true -> Result.success()
            false -> Result.failure()
        }
    }
    
    companion object {
        fun createRequest(deviceUid: String): OneTimeWorkRequest {
            val data = Data.Builder()
                .putString("device_uid", deviceUid)
                .build()
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            return OneTimeWorkRequest.Builder(TapKeyUnbindDeviceWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .build()
        }
    }
}
