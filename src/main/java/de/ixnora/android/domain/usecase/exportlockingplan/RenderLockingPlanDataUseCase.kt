/*
 * Builds an in-memory xlsx workbook from a LockingPlan and returns it, and writing it out is left
 * to the caller. Row 0 and column 0 hold the labels, so every person and device index is shifted
 * by one.
 */
package de.ixnora.android.domain.usecase.exportlockingplan

import android.content.Context
import de.ixnora.android.R
import io.reactivex.rxjava3.core.Single
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import permission.PermissionModel

/**
 * Renders the locking plan as a spreadsheet: a row per person, a column per device, and a mark
 * where the person may open the device.
 */
class RenderLockingPlanDataUseCase(private val context: Context) {

    fun execute(plan: PrepareLockingPlanDataUseCase.LockingPlan): Single<Workbook> = Single.fromCallable {
        val workbook = XSSFWorkbook()
        val sheet = workbook.createSheet(context.getString(R.string.locking_plan_sheet))
        sheet.createRow(0).apply {
            createCell(0).setCellValue(context.getString(R.string.locking_plan_person))
            plan.devices.forEachIndexed { column, device -> createCell(column + 1).setCellValue(device.name) }
        }
        plan.persons.forEachIndexed { index, person ->
            sheet.createRow(index + 1).apply {
                createCell(0).setCellValue(person.name)
                // Each person is checked against every device, with one set lookup per cell. For
                // the person at index 0 and the device at index 2, a match writes PERMITTED into
                // row 1, column 3. Without a match the cell is never created and stays blank.
                plan.devices.forEachIndexed { column, device ->
                    if (PermissionModel.Id(device.id, person.id) in plan.permissions) {
                        createCell(column + 1).setCellValue(PERMITTED)
                    }
                }
            }
        }
        workbook
    }

    private companion object {
        const val PERMITTED = "X"
    }
}
