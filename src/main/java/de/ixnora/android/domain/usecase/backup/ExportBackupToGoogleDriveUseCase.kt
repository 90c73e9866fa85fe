/*
 * Checks the Drive sign-in, then writes the backup to a fixed cache file through
 * ExportBackupUseCase. It compares Drive's free space with the file size and uploads the file
 * under a name stamped to the minute. The cache file is deleted in the end, whatever the outcome.
 */
package de.ixnora.android.domain.usecase.backup

import android.content.Context
import android.net.Uri
import de.ixnora.android.service.GoogleAuthenticatorService
import de.ixnora.android.service.GoogleDriveService
import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import usecase.CompletableUseCase

/**
 * Exports the backup as [ExportBackupUseCase] does, into a file of the cache, and uploads it to
 * the signed-in account's Google Drive.
 */
class ExportBackupToGoogleDriveUseCase(
    private val exportBackupUseCase: ExportBackupUseCase,
    private val googleAuthenticatorService: GoogleAuthenticatorService,
    private val googleDriveService: GoogleDriveService,
    private val context: Context
) : CompletableUseCase<Unit>() {

    /**
     * Deferred, so the sign-in is checked when the Completable is subscribed, not when it is
     * built.
     */
    override fun buildUseCaseCompletable(params: Unit): Completable = Completable.defer {
        if (!googleAuthenticatorService.isSignedIn) {
            // Fails before any file is written.
            return@defer Completable.error(NotAuthenticatedToDriveException())
        }
        // The same file name is used on every run, so each export overwrites the last.
        val file = File(context.cacheDir, BACKUP_FILE_NAME)
        // doFinally removes the file on success, on error and on dispose.
        exportBackupUseCase.buildUseCaseCompletable(Uri.fromFile(file))
            .andThen(Completable.fromAction {
                val requestInitializer = googleAuthenticatorService.requestInitializer
                // Checked only after the export, since the file's size is known only then.
                if (googleDriveService.freeSpace(requestInitializer) < file.length()) {
                    throw NotEnoughSpaceOnDriveException()
                }
                // Locale.US keeps the digits ASCII whatever the phone's language. Two uploads in
                // the same minute get the same name.
                val date = SimpleDateFormat("yyyy-MM-dd_HH-mm", Locale.US).format(Date())
                googleDriveService.upload(requestInitializer, "backup_$date.zip", file)
            })
            .doFinally { file.delete() }
    }

    companion object {
        const val BACKUP_FILE_NAME = "auto_backup.zip"
    }
}
