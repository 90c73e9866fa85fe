/*
 * Sets up the home drawer and routes its entries. screenFor maps each menu id to a controller to
 * push on the router, or to null when the entry does its own work or has nothing to open. The
 * controller also watches the mobile-key session for failed logins and shows a dialog whose retry
 * comes back through onDialogResult. Activity results are forwarded to the locking-plan export,
 * which needs them to receive the picked file.
 */
package de.ixnora.android.ui.screen.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import de.ixnora.android.R
import de.ixnora.android.databinding.HomeViewBinding
import de.ixnora.android.databinding.NavigationHeaderBinding
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.ui.dialog.controller.ConfirmSendMobileKeyLogsDialogController
import de.ixnora.android.ui.dialog.controller.MobileKeyFeatureLoginFailedDialogController
import de.ixnora.android.ui.screen.backup.BackupController
import de.ixnora.android.ui.screen.backup.LockingPlanExport
import de.ixnora.android.ui.screen.controller.AddEditScheduleDrawerlessController
import de.ixnora.android.ui.screen.controller.AddScheduleSlotDrawerlessController
import de.ixnora.android.ui.screen.controller.LoggingSettingsController
import de.ixnora.android.ui.screen.controller.ScheduleDetailsDrawerlessController
import de.ixnora.android.ui.screen.person.addedit.AddEditDeviceController
import dialog.MobileKeyFeatureLoginFailedPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import interactor.TapkeySessionInteractor
import dialog.DialogResultListener
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The home shell: a drawer with the navigation menu, and a content frame. A menu entry opens its
 * screen or dialog on the activity's router, over the shell (the schedule screens in their
 * drawerless variants); the schedule details show the first saved schedule, the
 * device editor the first saved device. The drawer is open at start.
 */
class HomeController(args: Bundle? = null) : Controller(args), DialogResultListener {
    /**
     * Created with the controller, so the picker started by pickFile and the result later passed
     * to onActivityResult reach the same object.
     */
    private val lockingPlanExport = LockingPlanExport(this)

    /**
     * Lazy, so it is looked up only when first needed, in onCreateView or on a dialog result.
     */
    private val tapkeySession by lazy { (applicationContext as KodeinAware).kodein.direct.instance<TapkeySessionInteractor>() }
    private var loginFailures: Disposable? = null

    override fun onDestroyView(view: View) {
        // The login-failure subscription lives as long as the view, and onCreateView makes a new
        // one.
        loginFailures?.dispose()
    }

    override fun onDialogResult(result: Bundle) {
        // getBoolean reads false when the key is absent, so only an explicit retry starts a new
        // login.
        if (result.getBoolean(MobileKeyFeatureLoginFailedPresenter.KEY_RETRY)) tapkeySession.login()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val binding = HomeViewBinding.inflate(inflater, container, false)
        NavigationHeaderBinding.inflate(inflater, binding.navigationView, false).also {
            binding.navigationView.addHeaderView(it.root)
        }
        binding.navigationView.inflateMenu(R.menu.home_drawer)
        // A failed mobile-key sign-in opens the login-failed dialog; its "try again" signs in again.
        loginFailures = tapkeySession.observeLoginFailures().observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The dialog targets this controller, so its retry reaches onDialogResult.
            router.pushController(RouterTransaction.with(MobileKeyFeatureLoginFailedDialogController.create().also { it.targetController = this }))
        }
        binding.navigationView.setNavigationItemSelectedListener { item ->
            binding.root.closeDrawers()
            // When screenFor gives null nothing is pushed. The drawer closes either way and the
            // selection is always accepted.
            screenFor(item.itemId)?.let { router.pushController(RouterTransaction.with(it)) }
            true
        }
        // false opens the drawer without animation.
        binding.root.openDrawer(binding.navigationView, false)
        return binding.root
    }

    private fun screenFor(itemId: Int): Controller? = when (itemId) {
        R.id.menu_add_device -> AddEditDeviceController()
        // With no saved device the entry opens nothing.
        R.id.menu_edit_device -> (applicationContext as KodeinAware).kodein.direct.instance<AppDatabase>()
            .deviceDao().getAll().firstOrNull()?.let { AddEditDeviceController.edit(it.id) }
        R.id.menu_add_schedule -> AddEditScheduleDrawerlessController.createController(drawerLess = true, scheduleName = null)
        R.id.menu_add_schedule_slot -> AddScheduleSlotDrawerlessController.createController(drawerless = true, showDayChooser = true)
        R.id.menu_schedule_details -> (applicationContext as KodeinAware).kodein.direct.instance<AppDatabase>()
            .scheduleSlotDao().firstScheduleUuid()?.let { ScheduleDetailsDrawerlessController.create(true, it) }
        R.id.menu_logging_settings -> LoggingSettingsController()
        R.id.menu_send_mobile_key_logs -> ConfirmSendMobileKeyLogsDialogController.create()
        R.id.menu_backup -> BackupController()
        // The export starts the picker itself and returns null, so nothing is pushed. Its result
        // comes back through onActivityResult.
        R.id.menu_export_locking_plan -> { lockingPlanExport.pickFile(); null }
        else -> null
    }

    /**
     * Every activity result is passed on; LockingPlanExport ignores those of other requests.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        lockingPlanExport.onActivityResult(requestCode, resultCode, data)
}
