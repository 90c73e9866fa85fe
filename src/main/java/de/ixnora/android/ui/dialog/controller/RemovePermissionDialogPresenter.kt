/*
 * Handles the remove-permission dialog's buttons and reports the outcome as a Result enum in a
 * Bundle under "result". The selected permission always travels with it under
 * "selected_permission". Confirming a mobile permission while offline reports
 * CANT_DELETE_MOBILE_PERMISSION_NO_INTERNET without deleting. Otherwise the device list is loaded
 * first. If a matching device still has a scheduled job, it reports WAIT_BACKGROUND_SYNC. If not,
 * it runs the delete use case and reports PERMISSION_DELETED. Cancel and dismiss report
 * RESET_SWIPE.
 */
package de.ixnora.android.ui.dialog.controller

import io.reactivex.rxkotlin.subscribeBy
import android.os.Bundle
import usecase.DeletePermissionsUseCase
import de.ixnora.android.domain.model.Device
import de.ixnora.android.domain.model.PermissionDeleteRequest
import jobs.DeviceJobScheduler
import jobs.findJob
import permission.PermissionWrapper
import dialog.DialogPresenter
import dialog.DialogView
import connectivity.ConnectivityManager
import timber.log.Timber
import usecase.execute
import usecase.GetDevicesUseCase
import disposables.retainDisposable

class RemovePermissionDialogPresenter(
    private val permissionWrapper: PermissionWrapper,
    private val deviceJobScheduler: DeviceJobScheduler,
    private val connectivityManager: ConnectivityManager,
    private val getDevicesUseCase: GetDevicesUseCase,
    private val deletePermissionsUseCase: DeletePermissionsUseCase,
) : DialogPresenter<DialogView>() {
    companion object {}

    /**
     * The receiver tells outcomes apart by these values, so renaming or removing one changes what
     * it reads.
     */
    enum class Result {
        PERMISSION_DELETED,
        WAIT_BACKGROUND_SYNC,
        RESET_SWIPE,
        CANT_DELETE_MOBILE_PERMISSION_NO_INTERNET,
    }

    /**
     * RESET_SWIPE is set before the base handling runs.
     */
    override fun onDismiss() {
        sendResetSwipe()
        super.onDismiss()
    }

    override fun onPositive() {
        // Only mobile permissions need connectivity here. A non-mobile permission goes on to the
        // device check even when offline.
        if (permissionWrapper.isMobile && !connectivityManager.isOnline()) {
            val resultData =
                Bundle().apply {
                    putSerializable("result", Result.CANT_DELETE_MOBILE_PERMISSION_NO_INTERNET)
                    putParcelable("selected_permission", permissionWrapper)
                }
            setResult(resultData)
            navigator().dismiss()
        } else {
            notifyDeviceInBackgroundSync {
                // The request carries null as its fourth value, and a list of exactly one request
                // is sent.
                deletePermissionsUseCase.execute(
                    listOf(
                        PermissionDeleteRequest(
                            permissionWrapper.permissionId,
                            permissionWrapper.deviceUuid,
                            permissionWrapper.ownerId,
                            null,
                        ),
                    ),
                )
                val resultData =
                    Bundle().apply {
                        putSerializable("result", Result.PERMISSION_DELETED)
                        putParcelable("selected_permission", permissionWrapper)
                    }
                setResult(resultData)
                navigator().dismiss()
            }
        }
    }

    /**
     * Like onDismiss, this sets RESET_SWIPE before the base handling.
     */
    override fun onCancel() {
        sendResetSwipe()
        super.onCancel()
    }

    // Runs b only when no affected device still has a pending job; otherwise reports a background sync wait.
    private fun notifyDeviceInBackgroundSync(b: () -> Unit) {
        // A load failure is logged and routed through onCancel, so the caller gets RESET_SWIPE and
        // nothing is deleted. The subscription is kept through retainDisposable.
        getDevicesUseCase
            .execute(
                GetDevicesUseCase.Params(),
            ).map { hasDeviceWithPermission(it) }
            .compose(applySchedulers())
            .subscribeBy(
                onError = { Timber.w(it); onCancel() },
                onSuccess = { deviceNotified ->
                    if (deviceNotified) {
                        val resultData =
                            Bundle().apply {
                                putSerializable("result", Result.WAIT_BACKGROUND_SYNC)
                                putParcelable("selected_permission", permissionWrapper)
                            }
                        setResult(resultData)
                        navigator().dismiss()
                    } else {
                        b()
                    }
                },
            ).retainDisposable()
    }

    /**
     * Example: the wrapper's deviceUuid is u1, device A has uuid u1 with a pending job, and device
     * B has uuid u2. This returns true. If A had no job, it returns false. An empty list also
     * returns false.
     */
    private fun hasDeviceWithPermission(devices: List<Device>): Boolean =
        devices
            .filter { permissionWrapper.deviceUuid == it.uuid }
            .any { deviceJobScheduler.findJob(it.hardwareId) != null }

    /**
     * Only sets the result; it does not dismiss.
     */
    private fun sendResetSwipe() {
        val resultData =
            Bundle().apply {
                putSerializable("result", Result.RESET_SWIPE)
                putParcelable("selected_permission", permissionWrapper)
            }
        setResult(resultData)
    }
}
