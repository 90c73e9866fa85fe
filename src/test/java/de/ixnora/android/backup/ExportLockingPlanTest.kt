/*
 * Runs the locking-plan export against a content Uri that Robolectric maps to a cache file, and
 * reads the workbook back with Apache POI. One test expects a "Locking plan" sheet: a header row
 * of "Person" and the device names, then one row per person with X under each device they hold a
 * permission on. The other test expects NoDataToExportException and no file when only a person
 * exists.
 */
package de.ixnora.android.backup

import android.net.Uri
import de.ixnora.android.App
import de.ixnora.android.domain.usecase.exportlockingplan.ExportLockingPlanUseCase
import de.ixnora.android.domain.usecase.exportlockingplan.NoDataToExportException
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.PermissionEntity
import java.io.File
import java.util.concurrent.TimeUnit
import model.Device
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import person.Person

@RunWith(RobolectricTestRunner::class)
class ExportLockingPlanTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val kodein = app.kodein.direct
    private val file = File(app.cacheDir, "plan.xlsx")
    /**
     * The supplier is registered while the field is initialised, so it is in place before any test
     * runs the export.
     */
    private val uri = Uri.parse("content://documents/plan.xlsx").also { uri ->
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
    }

    /**
     * Subscribes to the completable and waits up to ten seconds, returning the observer for
     * assertions.
     */
    private fun export() = kodein.instance<ExportLockingPlanUseCase>().buildUseCaseCompletable(uri).test().awaitDone(10, TimeUnit.SECONDS)

    /**
     * Reads cells up to lastCellNum, so trailing empty cells are left out and missing ones inside
     * read as "": the first person's row stops at its X, while the second has "" before its X.
     */
    private fun Row.texts() = (0 until lastCellNum).map { getCell(it)?.stringCellValue.orEmpty() }

    @Test
    fun writesAPersonByDeviceSheet() {
        kodein.instance<AppDatabase>().apply {
            deviceDao().insert(Device("d1", "Front door"), Device("d2", "Garage"))
            personDao().insert(Person("p1", "Ann"), Person("p2", "Ben"))
            permissionDao().insert(PermissionEntity("d1-p1", "d1", "p1"), PermissionEntity("d2-p2", "d2", "p2"))
        }
        export().assertComplete()

        XSSFWorkbook(file).use { workbook ->
            val sheet = workbook.getSheet("Locking plan")
            assertEquals(
                listOf(listOf("Person", "Front door", "Garage"), listOf("Ann", "X"), listOf("Ben", "", "X")),
                (0..sheet.lastRowNum).map { sheet.getRow(it).texts() }
            )
        }
    }

    @Test
    fun anEmptyPlanIsNotExported() {
        // A person without devices or permissions still counts as no data, and no file is created.
        kodein.instance<AppDatabase>().personDao().insert(Person("p1", "Ann"))
        export().assertError(NoDataToExportException::class.java)
        assertFalse(file.exists())
    }
}
