/*
 * Connects the device editor layout to the database and the router. onCreateView loads the saved
 * device when DEVICE_KEY holds an id, sets the editor's mode and feeds it a wrapper. It also
 * registers the callbacks the layout calls to store the device or to ask for a special function.
 * The dialog's confirmed data comes back through onDialogResult to the same layout, reached
 * through a binding field that lives only as long as the view.
 */
package de.ixnora.android.ui.screen.person.addedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import de.ixnora.android.R
import de.ixnora.android.databinding.AddEditDeviceViewBinding
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogController.Companion.ApplySpecialFunctionData
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogPresenter
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDrawerlessDialogController
import model.Device
import dialog.DialogResultListener
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import wrapper.DeviceWrapper
import java.util.UUID

/**
 * The device editor screen (add_edit_device_view): a new lock of the locking plan, or the saved one
 * of [DEVICE_KEY] with its settings and passive readers. Save checks the form and, when it passes,
 * stores the lock and leaves. A special function chosen in the form is applied once its dialog is
 * confirmed.
 */
class AddEditDeviceController(args: Bundle? = null) : Controller(args), DialogResultListener {

    private var binding: AddEditDeviceViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val database = (applicationContext as KodeinAware).kodein.direct.instance<AppDatabase>()
        // Without the key, saved is null and the screen adds a new device.
        val saved = args.getString(DEVICE_KEY)?.let { database.deviceDao().get(it) }
        val binding = AddEditDeviceViewBinding.inflate(inflater, container, false).also { binding = it }
        binding.toolbar.setNavigationOnClickListener { router.popController(this) }
        binding.toolbar.menu.add(0, R.id.menu_save, 0, R.string.save).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The menu item only calls the layout's focusFirstInvalidField. Storing and leaving
            // happen in doneFunction.
            setOnMenuItemClickListener { binding.editor.focusFirstInvalidField(); true }
        }
        binding.editor.type = if (saved == null) DeviceEditorMvpLayout.DeviceEditorType.ADD else DeviceEditorMvpLayout.DeviceEditorType.EDIT
        // A new device is inserted and a saved one is updated. In both cases toDevice takes the
        // fields the wrapper lacks from saved.
        binding.editor.doneFunction = { device ->
            if (saved == null) database.deviceDao().insert(device.toDevice(null)) else database.deviceDao().update(device.toDevice(saved))
            router.popController(this)
        }
        // The dialog targets this controller, so its result reaches onDialogResult.
        binding.editor.specialFunctionFunction = { data ->
            router.pushController(RouterTransaction.with(ApplySpecialFunctionDrawerlessDialogController.create(
                data.specialFunction, data.deviceId, data.deviceType, data.scheduleTime, data.isRemoteSiteSwitch, data.isResyncedRequested,
            ).also { it.targetController = this }))
        }
        if (saved == null) {
            // A new device gets a fresh random id before the form opens.
            binding.editor.saveDevice(DeviceWrapper(UUID.randomUUID().toString()), null)
        } else {
            // The edit title is set only for a saved device.
            binding.toolbar.setTitle(R.string.menu_edit_device)
            binding.editor.saveDevice(saved.toWrapper(), null)
        }
        return binding.root
    }

    override fun onDialogResult(result: Bundle) {
        // Only a result that carries ApplySpecialFunctionData is applied. With no view the binding
        // is null and the result is dropped.
        result.getParcelable<ApplySpecialFunctionData>(ApplySpecialFunctionDialogPresenter.KEY)?.let { binding?.editor?.applySpecialFunction(it) }
    }

    override fun onDestroyView(view: View) {
        // Cleared so the controller keeps no views after they are destroyed.
        binding = null
        super.onDestroyView(view)
    }

    companion object {
        const val DEVICE_KEY = "device_key"

        /** The editor of the saved lock [deviceId]. */
        fun edit(deviceId: String) = AddEditDeviceController(Bundle().apply { putString(DEVICE_KEY, deviceId) })

        /** A saved lock's editor shows its passive readers. */
        private fun Device.toWrapper() = DeviceWrapper(
            id, name, accessTime = accessTime, specialFunction = specialFunction, hasPassiveReaders = true,
            passiveReader = passiveReader, passiveReader2 = passiveReader2, passiveReader3 = passiveReader3,
            isBuzzerEnabled = isBuzzerEnabled, isEcoModeEnabled = isEcoModeEnabled,
        )

        /**
         * boundLockId is the one field not held by the wrapper. It comes from saved, and is null
         * for a new device.
         */
        private fun DeviceWrapper.toDevice(saved: Device?) = Device(
            id, name, saved?.boundLockId, accessTime, specialFunction, isBuzzerEnabled, isEcoModeEnabled,
            passiveReader, passiveReader2, passiveReader3,
        )
    }
}
