/*
 * Exports the locking plan for a Conductor controller in two steps. pickFile asks the system for a
 * new document. The controller must forward its onActivityResult here; a picked uri is then handed
 * to the export use case on the I/O thread, and the outcome is toasted on the main thread.
 */
package de.ixnora.android.ui.screen.backup

import android.app.Activity
import android.content.Intent
import com.bluelinelabs.conductor.Controller
import de.ixnora.android.R
import de.ixnora.android.domain.usecase.exportlockingplan.ExportLockingPlanUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import utils.toastMessage
import disposables.retainDisposable

/**
 * The locking-plan export of [controller] (the home drawer's entry): the user picks the spreadsheet
 * file in the system's document picker, the plan is written to it and the result is shown.
 */
class LockingPlanExport(private val controller: Controller) {

    fun pickFile() = controller.startActivityForResult(documentIntent(Intent.ACTION_CREATE_DOCUMENT, SHEET_TYPE, FILE_NAME), REQUEST_CODE)

    /** The controller's activity result: a picked file of [pickFile] gets the plan. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result is ignored if it is not a successful result of this request code or carries no
        // uri. Other requests of the same controller therefore pass through untouched.
        val uri = data?.data?.takeIf { requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK } ?: return
        // The use case is taken from the application's Kodein container, so the application
        // context must be KodeinAware.
        val context = controller.applicationContext!!
        (context as KodeinAware).kodein.direct.instance<ExportLockingPlanUseCase>().execute(uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { controller.view?.toastMessage(context.errorText(it)) },
                onComplete = { controller.view?.toastMessage(context.getString(R.string.locking_plan_exported)) },
            ).retainDisposable()
    }

    private companion object {
        const val REQUEST_CODE = 1703
        /**
         * The document type passed to the picker together with FILE_NAME.
         */
        const val SHEET_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        const val FILE_NAME = "locking_plan.xlsx"
    }
}
