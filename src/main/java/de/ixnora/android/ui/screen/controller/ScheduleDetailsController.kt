/*
 * Shows who may use a schedule. The slots with the uuid from the arguments are read from the
 * database, and the permissions of each slot are gathered. One row per distinct permission shows
 * its person and device. A tap pushes the remove dialog with this controller as its target, and
 * onDialogResult filters a deleted permission out of the adapter kept in a field.
 */
package de.ixnora.android.ui.screen.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import de.ixnora.android.R
import de.ixnora.android.databinding.ScheduleDetailsViewBinding
import de.ixnora.android.databinding.SchedulePermissionsListItemBinding
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.ui.dialog.controller.RemovePermissionDialogController
import de.ixnora.android.ui.dialog.controller.RemovePermissionDialogPresenter
import permission.PermissionWrapper
import dialog.DialogResultListener
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import permission.KeyType
import permission.PermissionModel
import views.onClick

/**
 * A schedule of the database ("SCHEDULE_KEY" = its uuid): its name in the toolbar and the
 * permissions that use any of its slots (person, device). Tapping a permission asks to remove it;
 * a deleted one leaves the list.
 */
open class ScheduleDetailsController(args: Bundle) : Controller(args), DialogResultListener {

    private var adapter: BindingListAdapter<SchedulePermissionsListItemBinding, PermissionModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        // The uuid must be in the arguments, or the !! fails.
        val uuid = args.getString(SCHEDULE_KEY)!!
        val database = (applicationContext as KodeinAware).kodein.direct.instance<AppDatabase>()
        val binding = ScheduleDetailsViewBinding.inflate(inflater, container, false)
        val slots = database.scheduleSlotDao().getBySchedule(uuid)
        // The name comes from the first slot. A schedule without slots gets the generic title and
        // an empty list.
        binding.toolbar.title = slots.firstOrNull()?.scheduleName ?: container.context.getString(R.string.menu_schedule_details)
        binding.toolbar.setNavigationOnClickListener { router.popController(this) }
        binding.recyclerView.layoutManager = LinearLayoutManager(container.context)
        // A permission that uses several of the schedule's slots appears once: distinctBy keeps
        // the first one per permission id.
        binding.recyclerView.adapter = BindingListAdapter(
            slots.flatMap { database.permissionDao().getBySlotId(it.id) }.distinctBy { it.permission.id },
            SchedulePermissionsListItemBinding::inflate,
        ) { row, permission ->
            row.titleText.text = permission.person.name
            row.subtitleText.text = permission.device.name
            row.root.onClick { askToRemove(permission) }
        }.also { adapter = it }
        return binding.root
    }

    private fun askToRemove(permission: PermissionModel) {
        val entity = permission.permission
        // The dialog works on a wrapper holding a mobile-key flag taken from the key type, plus
        // the ids of the permission, the device and the person.
        val wrapper = PermissionWrapper(entity.keyType == KeyType.MOBILE_KEY, entity.id, entity.deviceId, entity.personId)
        val dialog = RemovePermissionDialogController.create(wrapper)
        // Set so the dialog's result comes back to onDialogResult.
        dialog.targetController = this
        router.pushController(RouterTransaction.with(dialog))
    }

    override fun onDialogResult(result: Bundle) {
        // Only the deleted result changes the list, and the adapter's items setter then redraws
        // it.
        if (result.getSerializable("result") == RemovePermissionDialogPresenter.Result.PERMISSION_DELETED) {
            val deleted = result.getParcelable<PermissionWrapper>("selected_permission")!!.permissionId
            adapter?.apply { items = items.filter { it.permission.id != deleted } }
        }
    }

    override fun onDestroyView(view: View) {
        // Dropped with the view, so a result that arrives afterwards leaves the list alone.
        adapter = null
        super.onDestroyView(view)
    }

    companion object {
        const val SCHEDULE_KEY = "SCHEDULE_KEY"
    }
}
