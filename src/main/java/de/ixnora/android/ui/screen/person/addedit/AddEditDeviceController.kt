package de.ixnora.android.ui.screen.person.addedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import de.ixnora.android.R
import de.ixnora.android.databinding.AddEditDeviceViewBinding
import de.ixnora.android.service.database.AppDatabase
import model.Device
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import wrapper.DeviceWrapper
import java.util.UUID

/**
 * The add-device screen (add_edit_device_view): the device editor form for a new lock of the
 * locking plan; Save checks the form and, when it passes, stores the lock and leaves.
 */
class AddEditDeviceController(args: Bundle? = null) : Controller(args) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val database = (applicationContext as KodeinAware).kodein.direct.instance<AppDatabase>()
        val binding = AddEditDeviceViewBinding.inflate(inflater, container, false)
        binding.toolbar.setNavigationOnClickListener { router.popController(this) }
        binding.toolbar.menu.add(0, R.id.menu_save, 0, R.string.save).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener { binding.editor.focusFirstInvalidField(); true }
        }
        binding.editor.type = DeviceEditorMvpLayout.DeviceEditorType.ADD
        binding.editor.doneFunction = { device ->
            database.deviceDao().insert(Device(device.id, device.name))
            router.popController(this)
        }
        binding.editor.saveDevice(DeviceWrapper(UUID.randomUUID().toString()), null)
        return binding.root
    }
}
