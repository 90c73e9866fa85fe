package de.ixnora.android.domain.usecase.exportlockingplan

import android.content.Context
import android.net.Uri
import hf.c0_2
import pk.j_2
import usecase.CompletableUseCase

class ExportLockingPlanUseCase(
    private val prepareLockingPlanDataUseCase: PrepareLockingPlanDataUseCase,
    private val renderLockingPlanDataUseCase: RenderLockingPlanDataUseCase,
    private val context: Context,
) : CompletableUseCase<Uri>() {

    class ExportException : Throwable()

    /**
     * Steps run in order: prepare data, render it to a workbook, write that workbook to the Uri.
     */
    override fun buildUseCaseCompletable(uri: Uri): hf.b_2 =
        prepareLockingPlanDataUseCase.execute(Unit)
            .u { renderLockingPlanDataUseCase.execute(it) }
            .u { uri.exportToUri(it) }
            .z()

    // Writes the workbook to the given Uri and closes it on both error and success.
    private fun Uri.exportToUri(workbook: j_2): c0_2<j_2> =
        c0_2
            .y {
                // Opening the stream can fail, for example on a revoked Uri; that error reaches
                // the error path, which still closes the workbook.
                workbook.z0(context.contentResolver.openOutputStream(this))
                workbook
            }
            .o { workbook.close() }
            .q { workbook.close() }
}
