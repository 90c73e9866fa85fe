/*
 * Binds the UI layer: singletons for the job scheduler, connectivity and use cases, which screens
 * share, and the presenters. Presenters bound with provider are built anew on each lookup, so no
 * screen inherits another's state. Presenters bound with factory are also built anew, but the
 * caller must pass their argument at lookup. Their other parameters are filled by type from this
 * module and from the others, such as tapkeyModule.
 */
package de.ixnora.android.di

import usecase.DeletePermissionsUseCase
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogController.Companion.ApplySpecialFunctionData
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogPresenter
import de.ixnora.android.ui.dialog.controller.RemovePermissionDialogPresenter
import de.ixnora.android.ui.screen.controller.LoggingSettingsPresenter
import de.ixnora.android.ui.screen.person.addedit.DeviceEditorPresenter
import dialog.ConfirmSendMobileKeyLogsPresenter
import dialog.MobileKeyFeatureLoginFailedPresenter
import jobs.DeviceJobScheduler
import permission.PermissionWrapper
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import connectivity.ConnectivityManager
import usecase.GetDevicesUseCase

/** Screens, dialogs and their presenters. */
val uiModule = Kodein.Module("ui") {
    // Singletons here live for the whole container, so state they hold outlives any screen.
    bind<DeviceJobScheduler>() with singleton { DeviceJobScheduler(instance()) }
    bind<ConnectivityManager>() with singleton { ConnectivityManager(instance()) }
    bind<GetDevicesUseCase>() with singleton { GetDevicesUseCase(instance()) }
    bind<DeletePermissionsUseCase>() with singleton { DeletePermissionsUseCase(instance()) }

    bind<LoggingSettingsPresenter>() with provider { LoggingSettingsPresenter(instance()) }
    bind<ConfirmSendMobileKeyLogsPresenter>() with provider { ConfirmSendMobileKeyLogsPresenter(instance(), instance()) }
    bind<MobileKeyFeatureLoginFailedPresenter>() with provider { MobileKeyFeatureLoginFailedPresenter() }
    // Looked up with the PermissionWrapper as the factory argument; the other four parameters come
    // from the container.
    bind<RemovePermissionDialogPresenter>() with factory { permission: PermissionWrapper ->
        RemovePermissionDialogPresenter(permission, instance(), instance(), instance(), instance())
    }
    bind<DeviceEditorPresenter>() with provider { DeviceEditorPresenter() }
    // The dialog's data is the only input; nothing is taken from the container.
    bind<ApplySpecialFunctionDialogPresenter>() with factory { data: ApplySpecialFunctionData -> ApplySpecialFunctionDialogPresenter(data) }
}
