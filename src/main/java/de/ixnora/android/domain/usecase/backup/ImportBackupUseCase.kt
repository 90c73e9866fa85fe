/*
 * Reads an encrypted backup zip from a content URI, checks its four JSON sections and passes them
 * to the migration and restore use cases. execute opens and parses the whole archive eagerly when
 * it is called, before any subscription. It keeps each section as a JsonElement (the configuration
 * as a BackupConfiguration) and closes the stream in finally. The returned Single runs the three
 * migrations together and feeds their results to the restore step, then emits the configuration.
 * Synchronous stream, crypto and zip failures are reported as a wrong master card.
 */
package de.ixnora.android.domain.usecase.backup

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import backupdata.MigrateDatabaseDataUseCase
import backupdata.MigrateLicensingDataUseCase
import backupdata.RestoreBackupDataUseCase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import de.ixnora.android.domain.model.backup.BackupConfiguration
import eventdata.MigrateEventDataUseCase
import interactor.SensitiveDataInteractor
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.io.IOException
import java.io.InputStreamReader
import java.security.GeneralSecurityException
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.io.inputstream.ZipInputStream
import timber.log.Timber
import usecase.SingleUseCase

class ImportBackupUseCase(
    private val gson: Gson,
    private val context: Context,
    private val sensitiveDataInteractor: SensitiveDataInteractor,
    private val migrateDatabaseDataUseCase: MigrateDatabaseDataUseCase,
    private val migrateEventDataUseCase: MigrateEventDataUseCase,
    private val migrateLicensingDataUseCase: MigrateLicensingDataUseCase,
    private val restoreBackupDataUseCase: RestoreBackupDataUseCase
) : SingleUseCase<Uri, BackupConfiguration>() {

    /**
     * Raised when any of the four entries is missing, or when the database section has none of the
     * expected keys.
     */
    class BackupFileCorrupted : Exception("Backup file corrupted")

    /**
     * Raised when the configuration's protocol version is above 34.
     */
    class OldVersionException : Exception("Unsupported app version")

    class WrongMasterCardException(cause: Throwable? = null) :
        Exception("Wrong master card", cause)

    @SuppressLint("CheckResult")
    override fun execute(backupUri: Uri): Single<BackupConfiguration> {
        val password = sensitiveDataInteractor.backupPassword()
        /**
         * The stream and the zip are opened outside the try, so a failure here is thrown from
         * execute instead of being returned as an error Single.
         */
        val inputStream = context.contentResolver.openInputStream(backupUri)
        val zipInputStream = ZipInputStream(
            inputStream,
            password.toCharArray()
        )

        return try {
            var configuration: BackupConfiguration? = null
            var devices: JsonElement? = null
            var events: JsonElement? = null
            var licensingData: JsonElement? = null
            while (true) {
                // Entries are read in archive order, unknown names are skipped, and a repeated
                // name overwrites the earlier value.
                val entry = zipInputStream.nextEntry ?: break
                when (entry.fileName) {
                    "database_data_entry.json" -> {
                        // Gson reads from the zip stream, which ends where the current entry ends,
                        // so each parse sees only that entry.
                        val reader = InputStreamReader(zipInputStream, Charsets.UTF_8)
                        devices =
                            gson.fromJson(JsonReader(reader), JsonElement::class.java)
                    }
                    "database_events_entry.json" -> {
                        val reader = InputStreamReader(zipInputStream, Charsets.UTF_8)
                        events =
                            gson.fromJson(JsonReader(reader), JsonElement::class.java)
                    }
                    "database_licencing_name.json" -> {
                        val reader = InputStreamReader(zipInputStream, Charsets.UTF_8)
                        licensingData =
                            gson.fromJson(JsonReader(reader), JsonElement::class.java)
                    }
                    "configuration_entry.json" -> {
                        val reader = InputStreamReader(zipInputStream, Charsets.UTF_8)
                        configuration =
                            gson.fromJson(
                                JsonReader(reader),
                                BackupConfiguration::class.java
                            )
                    }
                    else -> {}
                }
            }

            if (configuration == null || devices == null || events == null || licensingData == null) {
                throw BackupFileCorrupted()
            }
            // Version 34 is accepted and 35 is rejected; the same value is passed to every
            // migration.
            val version = configuration.configurationMeta.protocolVersion
            // backups written with a newer protocol than this app knows are rejected
            if (version > 34) {
                throw OldVersionException()
            }
            // asJsonObject throws if the section is not a JSON object, and the catch below passes
            // that error on unchanged. At least one of the three keys must be present.
            if (!devices.asJsonObject.has("devices")
                && !devices.asJsonObject.has("persons")
                && !devices.asJsonObject.has("permissions")
            ) {
                throw BackupFileCorrupted()
            }

            // The migrations and the restore run only when the Single is subscribed, which is
            // after the zip stream is closed, so they work only on the parsed JsonElements; their
            // errors bypass the catch below.
            Singles.zip(
                migrateDatabaseDataUseCase.run(MigrateDatabaseDataUseCase.Params(devices, version)),
                migrateEventDataUseCase.run(MigrateEventDataUseCase.Params(events, version)),
                migrateLicensingDataUseCase.run(MigrateLicensingDataUseCase.Params(licensingData, version))
            )
                .flatMap {
                    restoreBackupDataUseCase.run(
                        RestoreBackupDataUseCase.Params(
                            configuration,
                            it.first,
                            it.second
                        )
                    )
                }
                .map { configuration }
        } catch (e: Exception) {
            Timber.e(e)
            Single.error(
                if (e is IOException || e is GeneralSecurityException || e is ZipException) {
                    WrongMasterCardException(e)
                } else {
                    e
                }
            )
        } finally {
            // Closed on every path; all reading is already finished before the Single is returned.
            zipInputStream.close()
        }
    }

}
