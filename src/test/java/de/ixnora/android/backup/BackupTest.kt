/*
 * Tests the backup use cases directly against one content Uri whose streams Robolectric maps to a
 * cache file. setUp starts a session for a master card and stores the following: a device, a
 * person, a permission with a grant id, a schedule slot assigned to it, and a voucher. session
 * swaps the card and password, and writeZip forges archives laid out like the export. The tests
 * cover four cases: a round trip that restores the plan but keeps the current voucher; refusal of
 * another card's backup and of non-zip input; a newer protocol or a bad entry; and the text of a
 * no-space error.
 */
package de.ixnora.android.backup

import android.net.Uri
import androidx.work.testing.WorkManagerTestInitHelper
import de.ixnora.android.App
import de.ixnora.android.R
import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.domain.usecase.backup.ExportBackupUseCase
import de.ixnora.android.domain.usecase.backup.ImportBackupUseCase
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.service.database.entity.ScheduleAssignmentEntity
import de.ixnora.android.service.database.entity.ScheduleSlotEntity
import de.ixnora.android.service.model.MasterCard
import interactor.SensitiveDataInteractor
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.Date
import model.Device
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import person.Person
import store.VoucherStore

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val kodein = app.kodein.direct
    private val database = kodein.instance<AppDatabase>()
    private val backup = File(app.cacheDir, "backup.zip")
    private val uri = Uri.parse("content://documents/backup.zip")
    /**
     * validFrom carries milliseconds (…123), so the equality after import checks the date survives
     * the round trip to the millisecond.
     */
    private val person = Person("p1", "Ann", "+4912345", validFrom = Date(1_700_000_000_123), cardId = "04A1B2")

    @Before
    fun setUp() {
        // A test WorkManager is installed before the use cases are taken from the graph.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // The document behind the Uri is a file.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { backup.outputStream() }
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { backup.inputStream() }
        session(MasterCard("04A1B2C3", "1001", "card-key"))
        database.deviceDao().insert(Device("d1", "Front door", "lock-1"))
        database.personDao().insert(person)
        // grantId is set after construction; the import test expects "g1" back on the restored
        // permission.
        database.permissionDao().insert(PermissionEntity("d1-p1", "d1", "p1").apply { grantId = "g1" })
        // The slot's schedule uuid and name are read back through the permission's slots after
        // import.
        database.scheduleSlotDao().insert(ScheduleSlotEntity("s1", 0b11111, 480, 1020, scheduleUuid = "sch-1", scheduleName = "Office"))
        // Assigns slot s1 to permission d1-p1, which links the slot to the permission's slot list.
        database.scheduleAssignmentDao().insert(ScheduleAssignmentEntity("d1-p1", "s1"))
        // The import test replaces this with VOUCHER-2 and expects that value to survive, so the
        // voucher is not taken from the backup.
        kodein.instance<VoucherStore>().save("VOUCHER-1")
    }

    private fun session(card: MasterCard) {
        val sessions = kodein.instance<SessionInteractor>()
        // A running session is finished first, so startSession begins a new one for the given
        // card.
        if (sessions.isSessionActive()) sessions.finishSession()
        // The card number is used as the password both for storing the card and for starting the
        // session.
        kodein.instance<SensitiveDataInteractor>().updateSensitiveData(card, null, false, card.number, null, null)
        sessions.startSession(card.number)
    }

    /**
     * Runs the import on the Uri and waits up to ten seconds for it to end, returning the
     * TestObserver for assertions.
     */
    private fun import() = kodein.instance<ImportBackupUseCase>().execute(uri).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)

    /** A zip as the export writes it, with the given entries. */
    private fun writeZip(entries: Map<String, String>, password: String = "card-key") {
        // Each entry is AES encrypted with the password. The default "card-key" matches the
        // session's card, so import gets past the key check to the entries.
        ZipOutputStream(backup.outputStream(), password.toCharArray()).use { zip ->
            entries.forEach { (name, json) ->
                zip.putNextEntry(ZipParameters().apply {
                    isEncryptFiles = true
                    encryptionMethod = EncryptionMethod.AES
                    fileNameInZip = name
                })
                zip.write(json.toByteArray())
                zip.closeEntry()
            }
        }
    }

    /**
     * Four entries under the names the export writes; each test changes or drops one of them.
     */
    private val validEntries = mapOf(
        "configuration_entry.json" to """{"configurationMeta":{"protocolVersion":34}}""",
        "database_data_entry.json" to """{"persons":[]}""",
        "database_events_entry.json" to "[]",
        "database_licencing_name.json" to """{"tapkeyData":{}}""",
    )

    @Test
    fun exportsAnEncryptedZipAndImportRestoresThePlanButNotTheLicensingData() {
        // The export has to complete before the zip it wrote is inspected.
        kodein.instance<ExportBackupUseCase>().execute(uri).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertComplete()

        val headers = ZipFile(backup, "card-key".toCharArray()).fileHeaders
        assertEquals(
            setOf("configuration_entry.json", "database_data_entry.json", "database_events_entry.json", "database_licencing_name.json"),
            headers.map { it.fileName }.toSet()
        )
        // Every entry is encrypted, and with AES.
        assertTrue(headers.all { it.isEncrypted && it.encryptionMethod == EncryptionMethod.AES })

        // After the export the plan is changed and the voucher replaced, so the checks below show
        // what import restores and what it leaves.
        database.personDao().delete("p1")
        database.deviceDao().insert(Device("d2", "Back door"))
        kodein.instance<VoucherStore>().save("VOUCHER-2")

        import().assertValue { it.configurationMeta.protocolVersion == 34 }
        // Import emits the configuration with protocol version 34 and restores the deleted person
        // equal to the original.
        assertEquals(listOf(person), database.personDao().getAll())
        // Only d1 remains, so the device added after the export is dropped.
        assertEquals(listOf("d1"), database.deviceDao().getAll().map { it.id })
        val permission = database.permissionDao().getAll().single()
        // The grant id, and the slot with its id, schedule uuid and name, come back through the
        // permission's single slot.
        assertEquals(listOf("g1", "s1", "sch-1", "Office"), permission.slots.single().run { listOf(permission.grantId, id, scheduleUuid, scheduleName) })
        // The voucher saved after the export stays; the backup did not overwrite it.
        assertEquals("VOUCHER-2", kodein.instance<VoucherStore>().voucher())
    }

    @Test
    fun aBackupOfAnotherCardOrNoZipIsRefused() {
        kodein.instance<ExportBackupUseCase>().execute(uri).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertComplete()
        // A session for another card: the backup written under "card-key" is refused with
        // WrongMasterCardException.
        session(MasterCard("99", "2002", "other-key"))
        import().assertError(ImportBackupUseCase.WrongMasterCardException::class.java)

        // Plain text at the Uri is no zip and is reported as BackupFileCorrupted.
        backup.writeText("not a zip")
        import().assertError(ImportBackupUseCase.BackupFileCorrupted::class.java)
        // Neither refused import changed the stored persons.
        assertEquals(listOf(person), database.personDao().getAll())
    }

    @Test
    fun aNewerProtocolOrAMissingEntryIsRefused() {
        // Protocol version 35, one above the exported 34, is refused with OldVersionException.
        writeZip(validEntries + ("configuration_entry.json" to """{"configurationMeta":{"protocolVersion":35}}"""))
        import().assertError(ImportBackupUseCase.OldVersionException::class.java)

        // A zip without the events entry is corrupted.
        writeZip(validEntries - "database_events_entry.json")
        import().assertError(ImportBackupUseCase.BackupFileCorrupted::class.java)

        // A data entry of another shape is also corrupted.
        writeZip(validEntries + ("database_data_entry.json" to """{"groups":[]}"""))
        import().assertError(ImportBackupUseCase.BackupFileCorrupted::class.java)
        // None of the refused imports touched the stored plan.
        assertEquals(listOf(person), database.personDao().getAll())
    }

    @Test
    fun aFullDiskGivesTheNoSpaceText() {
        val full = Uri.parse("content://documents/full.zip")
        // registerOutputStream hands out this one stream, and every write throws an IOException
        // whose cause message contains ENOSPC.
        shadowOf(app.contentResolver).registerOutputStream(full, object : OutputStream() {
            override fun write(b: Int) = throw IOException("write failed", IOException("ENOSPC (No space left on device)"))
        })
        // The export turns that failure into a BackupException whose message is the no-space
        // string resource.
        kodein.instance<ExportBackupUseCase>().execute(full).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
            .assertError { it is ExportBackupUseCase.BackupException && it.message == app.getString(R.string.backup_export_no_space_error) }
    }
}
