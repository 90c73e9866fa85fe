/*
 * Drives the backup screen. Backup and restore first check for an active session, then let the
 * view pick a file. The picked uri comes back to exportBackup or importBackup, whose work runs on
 * the I/O thread and ends as a message on the main thread. The automatic-backup switch reads and
 * changes the scheduler's frequency, and signs in to Google first when that is needed. errorText
 * turns the failures of these flows, and of the locking-plan export, into the text the user sees.
 */
package de.ixnora.android.ui.screen.backup

import android.app.Activity
import android.content.Context
import android.net.Uri
import de.ixnora.android.R
import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.domain.usecase.backup.ExportBackupUseCase
import de.ixnora.android.domain.usecase.backup.ImportBackupUseCase
import de.ixnora.android.domain.usecase.exportlockingplan.NoDataToExportException
import de.ixnora.android.service.AutoBackupScheduler
import de.ixnora.android.service.GoogleAuthenticatorService
import de.ixnora.android.service.model.AutoBackupFrequency
import io.reactivex.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import mvp.BasePresenter
import disposables.retainDisposable

/**
 * Backs up to and restores from the files the user picks, and turns the automatic backup on and
 * off. A backup is encrypted with the session's master card, so backup and restore need a session.
 */
class BackupPresenter(
    private val context: Context,
    private val sessionInteractor: SessionInteractor,
    private val exportBackupUseCase: ExportBackupUseCase,
    private val importBackupUseCase: ImportBackupUseCase,
    private val autoBackupScheduler: AutoBackupScheduler,
    private val googleAuthenticatorService: GoogleAuthenticatorService,
) : BasePresenter<BackupView>() {

    override fun onAttach(view: BackupView) {
        super.onAttach(view)
        // Read on every attach, so the switch follows the scheduler's current state and not
        // anything the view kept from before.
        view.showAutoBackup(autoBackupScheduler.scheduledFrequency())
    }

    fun onBackupClicked() = withSession { it.pickBackupTarget() }

    fun onRestoreClicked() = withSession { it.pickBackupFile() }

    /**
     * toSingleDefault turns the completion into the success text's resource id, so export and
     * import share show(). A failure skips the default and reaches onError.
     */
    fun exportBackup(uri: Uri) = exportBackupUseCase.execute(uri).toSingleDefault(R.string.backup_exported).show()

    // the import reads the file as soon as it is called: deferred, it runs on the I/O thread
    fun importBackup(uri: Uri) = Single.defer { importBackupUseCase.execute(uri) }.map { R.string.backup_restored }.show()

    /** Off, the frequency is asked for; on, the automatic backup is cancelled. */
    fun onScheduleClicked() {
        // A null frequency means nothing is scheduled. onAttach uses the same value to draw the
        // switch.
        if (autoBackupScheduler.scheduledFrequency() == null) {
            view?.openFrequencyDialog()
        } else {
            autoBackupScheduler.cancel()
            // Passing null shows the switch as off.
            view?.showAutoBackup(null)
        }
    }

    /** The automatic backup uploads to the user's Google Drive, so it is scheduled once the user is signed in. */
    fun scheduleAutoBackup(frequency: AutoBackupFrequency, activity: Activity) {
        // When already signed in, an empty Completable lets the schedule run at once. Otherwise
        // the sign-in's result value is dropped and only its success or error counts. An error
        // leaves the schedule untouched and shows errorText.
        val signedIn = if (googleAuthenticatorService.isSignedIn) Completable.complete() else googleAuthenticatorService.signIn(activity).ignoreElement()
        signedIn.subscribe({
            autoBackupScheduler.schedule(frequency)
            view?.showAutoBackup(frequency)
        }, { view?.showMessage(context.errorText(it)) })
    }

    private fun withSession(block: (BackupView) -> Unit) {
        val view = view ?: return
        // Without a session no picker opens and the view is told why. With no view attached
        // nothing happens at all.
        if (sessionInteractor.isSessionActive()) block(view) else view.showMessage(context.getString(R.string.backup_no_session))
    }

    private fun Single<Int>.show() {
        // The work runs on the I/O scheduler and the result arrives on the main thread. The view
        // is read only then, with ?., because it may have detached in the meantime. The
        // subscription is kept with retainDisposable.
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { view?.showMessage(context.errorText(it)) },
                onSuccess = { view?.showMessage(context.getString(it)) },
            ).retainDisposable()
    }
}

/** The text a user reads for a failed backup, restore or locking-plan export. */
internal fun Context.errorText(error: Throwable): String = when (error) {
    is ImportBackupUseCase.WrongMasterCardException -> getString(R.string.backup_wrong_master_card)
    is NoDataToExportException -> getString(R.string.locking_plan_no_data)
    else -> error.message ?: error.toString()
}
