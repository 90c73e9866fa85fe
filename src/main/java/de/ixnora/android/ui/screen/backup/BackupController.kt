/*
 * The backup screen controller forwards clicks to the presenter. The view methods here are what
 * the presenter calls back: pickers, the frequency dialog, the schedule state and messages. Picked
 * files come back through onActivityResult, matched by request code. The frequency comes back
 * through onDialogResult, because this controller is set as the dialog's target.
 */
package de.ixnora.android.ui.screen.backup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bluelinelabs.conductor.RouterTransaction
import de.ixnora.android.R
import de.ixnora.android.databinding.ConfigureAutoBackupViewBinding
import de.ixnora.android.service.model.AutoBackupFrequency
import de.ixnora.android.ui.binding.viewBinding
import mvp.BaseController
import dialog.DialogResultListener
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import utils.toastMessage
import views.onClick

/**
 * The backup screen: back up now, restore, and the automatic backup. The files are picked in the
 * system's document picker; the frequency in [AutoBackupFrequencyDialogController].
 */
class BackupController : BaseController<BackupView, BackupPresenter>(null), BackupView, DialogResultListener {
    /**
     * Inflated in createContentView and cleared when the view is destroyed, so requireBinding
     * throws when there is no view.
     */
    private val bindingHolder by viewBinding(ConfigureAutoBackupViewBinding::class.java)

    override fun createPresenter(kodein: Kodein): BackupPresenter = kodein.direct.instance<BackupPresenter>()

    override fun getMvpView(): BackupView = this

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): CoordinatorLayout {
        val binding = bindingHolder.inflate(inflater, container)
        binding.toolbar.setNavigationOnClickListener { presenter.navigateBack() }
        binding.backupSetting.onClick { presenter.onBackupClicked() }
        binding.restoreSetting.onClick { presenter.onRestoreClicked() }
        binding.scheduleSetting.setOnClickListener { presenter.onScheduleClicked() }
        return binding.root
    }

    /**
     * Lets the user choose where a zip named backup.zip is created; the URI comes back under
     * REQUEST_EXPORT.
     */
    override fun pickBackupTarget() =
        startActivityForResult(documentIntent(Intent.ACTION_CREATE_DOCUMENT, BACKUP_TYPE, BACKUP_FILE_NAME), REQUEST_EXPORT)

    /**
     * Any MIME type is accepted for restore.
     */
    override fun pickBackupFile() = startActivityForResult(documentIntent(Intent.ACTION_OPEN_DOCUMENT, "*/*"), REQUEST_IMPORT)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a missing URI returns early, so the presenter only gets a URI the
        // user actually chose.
        val uri = data?.data?.takeIf { resultCode == Activity.RESULT_OK } ?: return
        when (requestCode) {
            REQUEST_EXPORT -> presenter.exportBackup(uri)
            REQUEST_IMPORT -> presenter.importBackup(uri)
        }
    }

    /**
     * This controller is set as the dialog's target, which is how the dialog's result reaches
     * onDialogResult here.
     */
    override fun openFrequencyDialog() =
        router.pushController(RouterTransaction.with(AutoBackupFrequencyDialogController.create().also { it.targetController = this }))

    /**
     * A result without a frequency is ignored. activity!! requires the controller to be attached
     * when the result arrives.
     */
    override fun onDialogResult(result: Bundle) {
        (result.getSerializable(AutoBackupFrequencyDialogController.KEY_FREQUENCY) as? AutoBackupFrequency)
            ?.let { presenter.scheduleAutoBackup(it, activity!!) }
    }

    /**
     * Null means off: the switch is unchecked and the subtitle reads off. MONTHLY checks the
     * switch and shows the monthly text.
     */
    override fun showAutoBackup(frequency: AutoBackupFrequency?) {
        bindingHolder.requireBinding().scheduleSetting.apply {
            setChecked(frequency != null)
            setSubtitle(resources.getString(frequency?.textId ?: R.string.auto_backup_off))
        }
    }

    /**
     * view is null once the view is gone, and then the message is dropped.
     */
    override fun showMessage(message: String) {
        view?.toastMessage(message)
    }

    private companion object {
        /**
         * Separate codes tell export results apart from import results.
         */
        const val REQUEST_EXPORT = 1701
        const val REQUEST_IMPORT = 1702
        const val BACKUP_TYPE = "application/zip"
        const val BACKUP_FILE_NAME = "backup.zip"
    }
}

/** The system's document picker for a file to create (named [title]) or to open. */
internal fun documentIntent(action: String, type: String, title: String? = null): Intent =
    Intent(action).addCategory(Intent.CATEGORY_OPENABLE).setType(type).putExtra(Intent.EXTRA_TITLE, title)
