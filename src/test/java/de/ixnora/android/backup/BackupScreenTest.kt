/*
 * Drives the backup and locking-plan screens through a started app's UI. The system document
 * picker is answered with cache files, which are registered with Robolectric's content resolver
 * under content Uris. setUp stores the master card's data, and addPlan adds two devices, two
 * persons and one permission each. The tests check the toasts, the zip or workbook written, what a
 * restore brings back and the errors for a non-backup file, another card's backup and no session.
 * They also check the switch that schedules and cancels the unique periodic backup work.
 */
package de.ixnora.android.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.ixnora.android.R
import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.service.AutoBackupScheduler
import de.ixnora.android.service.GoogleAuthenticatorService
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.ui.StartedApp
import de.ixnora.android.ui.custom.ComplexSettingItem
import de.ixnora.android.ui.screen.backup.AutoBackupFrequencyDialogController
import de.ixnora.android.ui.screen.backup.BackupController
import interactor.SensitiveDataInteractor
import java.io.File
import java.util.concurrent.TimeUnit
import model.Device
import net.lingala.zip4j.ZipFile
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import person.Person

/** The backup screen and the locking-plan export as the home drawer opens them, with a running session. */
@RunWith(RobolectricTestRunner::class)
class BackupScreenTest {
    /**
     * A new StartedApp per test instance, closed in tearDown after every test.
     */
    private val app = StartedApp()
    private val database = app.instance<AppDatabase>()
    /**
     * The first person has a phone number and a card id, and the second has neither; a restore
     * must bring back both exactly.
     */
    private val persons = listOf(Person("p1", "Ann", "+4912345", cardId = "04A1B2"), Person("p2", "Ben"))

    @Before
    fun setUp() {
        // the master card's data, stored under the password the launcher starts the session with
        app.instance<SensitiveDataInteractor>()
            .updateSensitiveData(MasterCard("04A1B2C3", "1001", "card-key"), null, false, "Tasdfk&*8", null, null)
    }

    @After
    fun tearDown() = app.close()

    private fun addPlan() {
        // Each permission id joins a device id and a person id: d1 with p1, and d2 with p2.
        database.deviceDao().insert(Device("d1", "Front door"), Device("d2", "Garage"))
        persons.forEach { database.personDao().insert(it) }
        database.permissionDao().insert(PermissionEntity("d1-p1", "d1", "p1"), PermissionEntity("d2-p2", "d2", "p2"))
    }

    private fun row(id: Int) = app.view<ComplexSettingItem>(id)

    /** Answers the document picker that was started with [file], as the user's pick does. */
    private fun pick(action: String, file: File) {
        // Takes the activity the screen started for a result; with none started this is null and
        // reading intent fails.
        val started = shadowOf(app.activity).nextStartedActivityForResult.intent
        assertEquals(action, started.action)
        // The Uri only names the document, and both suppliers map it to the same file, so one pick
        // serves export as well as restore.
        val uri = Uri.parse("content://documents/${file.name}")
        shadowOf(app.app.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
        shadowOf(app.app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Delivering RESULT_OK with the Uri as data stands for the user's choice; idle then lets
        // what the result started finish before the toast is read.
        shadowOf(app.activity).receiveResult(started, Activity.RESULT_OK, Intent().setData(uri))
        app.idle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun str(id: Int) = app.app.getString(id)

    @Test
    fun aBackupIsExportedToThePickedFileAndRestoredFromIt() {
        addPlan()
        app.openFromDrawer(R.id.menu_backup)
        assertTrue(app.top is BackupController)

        val file = File(app.app.cacheDir, "picked.zip")
        row(R.id.backup_setting).performClick()
        pick(Intent.ACTION_CREATE_DOCUMENT, file)
        assertEquals(str(R.string.backup_exported), toast())
        // The exported zip opens with the card key and holds four entries.
        assertEquals(4, ZipFile(file, "card-key".toCharArray()).fileHeaders.size)

        // Changing the plan after the export (one person deleted, one device added) lets the
        // checks below show that restore replaces the data instead of merging.
        database.personDao().delete("p1")
        database.deviceDao().insert(Device("d3", "Back door"))
        row(R.id.restore_setting).performClick()
        pick(Intent.ACTION_OPEN_DOCUMENT, file)
        assertEquals(str(R.string.backup_restored), toast())
        assertEquals(persons.toSet(), database.personDao().getAll().toSet())
        // d3 is gone, so the restored device list is exactly the exported one.
        assertEquals(listOf("d1", "d2"), database.deviceDao().getAll().map { it.id }.sorted())
    }

    @Test
    fun aWrongFileAnotherCardsBackupOrNoSessionShowsItsError() {
        addPlan()
        app.openFromDrawer(R.id.menu_backup)
        val wrong = File(app.app.cacheDir, "notes.txt").apply { writeText("not a backup") }
        row(R.id.restore_setting).performClick()
        pick(Intent.ACTION_OPEN_DOCUMENT, wrong)
        // A text file that is no zip is refused with this literal message.
        assertEquals("Backup file corrupted", toast())

        val backup = File(app.app.cacheDir, "picked.zip")
        row(R.id.backup_setting).performClick()
        pick(Intent.ACTION_CREATE_DOCUMENT, backup)
        val sessions = app.instance<SessionInteractor>()
        // The session ends before another card's data is stored and a new session starts under
        // "other", so the backup above no longer matches the current card.
        sessions.finishSession()
        app.instance<SensitiveDataInteractor>().updateSensitiveData(MasterCard("99", "2002", "other-key"), null, false, "other", null, null)
        sessions.startSession("other")
        row(R.id.restore_setting).performClick()
        pick(Intent.ACTION_OPEN_DOCUMENT, backup)
        assertEquals(str(R.string.backup_wrong_master_card), toast())

        sessions.finishSession()
        row(R.id.backup_setting).performClick()
        // Without a session, backup stops before the picker: no activity is started for a result.
        assertEquals(str(R.string.backup_no_session), toast())
        assertNull(shadowOf(app.activity).nextStartedActivityForResult)
        // None of the refused restores changed the stored persons.
        assertEquals(persons.toSet(), database.personDao().getAll().toSet())
    }

    @Test
    fun theAutomaticBackupIsScheduledWithTheChosenFrequencyAndCancelled() {
        app.openFromDrawer(R.id.menu_backup)
        val schedule = row(R.id.schedule_setting)
        val switch = schedule.requireViewById<SwitchCompat>(R.id.settingsItemSwitch)
        val subtitle = schedule.requireViewById<TextView>(R.id.settingsItemSubtitle)
        // The switch is toggled by a raw ACTION_UP touch, and the app is then idled so a dialog or
        // the scheduling has settled.
        val tap = { switch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)); app.idle() }
        // Null before any scheduling; singleOrNull also gives null if more than one work shares
        // the name.
        fun work() = WorkManager.getInstance(app.app).getWorkInfosForUniqueWork(AutoBackupScheduler.AUTO_BACKUP_WORK_NAME).get().singleOrNull()
        assertEquals(str(R.string.auto_backup_off), subtitle.text.toString())

        // cancelled, the dialog schedules nothing
        tap()
        // Turning the switch on first asks for a frequency in a dialog pushed on the router.
        assertTrue(app.top is AutoBackupFrequencyDialogController)
        // The first dialog button dismisses without choosing, so no work is enqueued.
        app.view<TextView>(R.id.dialogFirstButtonId).performClick()
        app.idle()
        assertNull(work())

        tap()
        // The second radio button must be labelled monthly before it is chosen.
        app.view<RadioButton>(R.id.frequency_second_radio_button).apply { assertEquals(str(R.string.auto_backup_monthly), text) }.performClick()
        app.view<TextView>(R.id.dialogSecondButtonId).performClick()
        app.idle()
        assertTrue(app.top is BackupController)
        // Confirming the dialog also leaves the user signed in to Google.
        assertTrue(app.instance<GoogleAuthenticatorService>().isSignedIn)
        // Monthly is scheduled as a period of 30 days.
        assertEquals(TimeUnit.DAYS.toMillis(30), work()!!.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(WorkInfo.State.ENQUEUED, work()!!.state)
        assertTrue(switch.isChecked)
        assertEquals(str(R.string.auto_backup_monthly), subtitle.text.toString())

        // Turning the switch off cancels the same unique work, whose state becomes CANCELLED
        // rather than the work vanishing.
        tap()
        assertEquals(WorkInfo.State.CANCELLED, work()!!.state)
        assertFalse(switch.isChecked)
        assertEquals(str(R.string.auto_backup_off), subtitle.text.toString())
    }

    @Test
    fun theLockingPlanIsExportedToThePickedFileAndAnEmptyPlanIsNot() {
        val file = File(app.app.cacheDir, "plan.xlsx")
        app.openFromDrawer(R.id.menu_export_locking_plan)
        // Opening the export from the drawer starts the create-document picker at once. With no
        // devices, persons or permissions it shows the no-data toast and writes no file.
        pick(Intent.ACTION_CREATE_DOCUMENT, file)
        assertEquals(str(R.string.locking_plan_no_data), toast())
        assertFalse(file.exists())

        addPlan()
        app.openFromDrawer(R.id.menu_export_locking_plan)
        pick(Intent.ACTION_CREATE_DOCUMENT, file)
        assertEquals(str(R.string.locking_plan_exported), toast())
        XSSFWorkbook(file).use { workbook ->
            val sheet = workbook.getSheet(str(R.string.locking_plan_sheet))
            // Every cell of every row is read as a string before the names are looked for.
            val cells = (0..sheet.lastRowNum).flatMap { row -> sheet.getRow(row).map { it.stringCellValue } }
            assertTrue(cells.containsAll(listOf("Front door", "Garage", "Ann", "Ben")))
        }
    }
}
