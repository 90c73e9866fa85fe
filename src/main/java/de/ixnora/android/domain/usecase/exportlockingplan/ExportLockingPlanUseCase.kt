/*
 * Exports a locking plan to a Uri the caller gives, in three chained steps: prepare the data,
 * render it into an Apache POI workbook, then write that workbook through the content resolver.
 * Only completion or the first error reaches the caller.
 */
package de.ixnora.android.domain.usecase.exportlockingplan

import android.content.Context
import android.net.Uri
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.apache.poi.ss.usermodel.Workbook
import usecase.CompletableUseCase

class ExportLockingPlanUseCase(
    private val prepareLockingPlanDataUseCase: PrepareLockingPlanDataUseCase,
    private val renderLockingPlanDataUseCase: RenderLockingPlanDataUseCase,
    private val context: Context,
) : CompletableUseCase<Uri>() {

    class ExportException : Throwable()

    override fun buildUseCaseCompletable(uri: Uri): Completable =
        prepareLockingPlanDataUseCase.execute(Unit)
            .flatMap { renderLockingPlanDataUseCase.execute(it) }
            .flatMap { uri.exportToUri(it) }
            .ignoreElement()

    // Writes the workbook to the given Uri and closes it on both error and success.
    private fun Uri.exportToUri(workbook: Workbook): Single<Workbook> =
        Single
            .fromCallable {
                // use closes the stream even when write throws; the workbook itself is closed by
                // the callbacks below.
                context.contentResolver.openOutputStream(this).use { workbook.write(it) }
                workbook
            }
            .doOnError { workbook.close() }
            .doOnSuccess { workbook.close() }
}
