/*
 * Writes the prepared backup data to a content URI as a password-protected zip holding four
 * AES-256 encrypted JSON entries. execute maps the prepared data to the zip write, so nothing is
 * written until the returned Completable is subscribed and the preparation emits. writeJsonEntry
 * serializes each section with Gson and streams it into the open zip, using parameters built by
 * createZipParameters. Any failure becomes a BackupException with a localized message, and a full
 * target storage gets its own message.
 */
package de.ixnora.android.domain.usecase.backup

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import interactor.SensitiveDataInteractor
import io.reactivex.Completable
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.AesKeyStrength
import net.lingala.zip4j.model.enums.CompressionLevel
import net.lingala.zip4j.model.enums.CompressionMethod
import net.lingala.zip4j.model.enums.EncryptionMethod
import de.ixnora.android.R
import usecase.CompletableUseCase

class ExportBackupUseCase(
    private val prepareBackupDataUseCase: PrepareBackupDataUseCase,
    private val gson: Gson,
    private val context: Context,
    private val sensitiveDataInteractor: SensitiveDataInteractor
) : CompletableUseCase<Uri>() {

    class BackupException(
        message: String,
        throwable: Throwable
    ) : Exception(message, throwable)

    override fun execute(uri: Uri): Completable {
        return prepareBackupDataUseCase.run(Unit).map {
            val password = sensitiveDataInteractor.backupPassword()
            // The password read here is the same interactor value that ImportBackupUseCase uses to
            // open the archive.
            val outputStream = context.contentResolver.openOutputStream(uri)
            val zipOutputStream = ZipOutputStream(outputStream, password.toCharArray())

            zipOutputStream.use { zipStream ->

                writeJsonEntry(zipStream, it.configuration, createZipParameters("configuration_entry.json"))
                writeJsonEntry(zipStream, it.databaseData, createZipParameters("database_data_entry.json"))
                writeJsonEntry(zipStream, it.eventData, createZipParameters("database_events_entry.json"))
                writeJsonEntry(zipStream, it.licensingData, createZipParameters("database_licencing_name.json"))
            }
        }.ignoreElement().onErrorResumeNext { throwable ->
            var description = context.getString(R.string.backup_export_error)
            // ENOSPC means the target storage is full
            if (throwable.cause?.message?.contains("ENOSPC") == true) {
                description = context.getString(R.string.backup_export_no_space_error)
            }
            Completable.error(BackupException(description, throwable))
        }
    }

    private fun writeJsonEntry(zipStream: ZipOutputStream, data: Any?, params: ZipParameters) {
        // The JSON bytes are copied in 4 KiB chunks: a 10,000-byte document is written as 4096,
        // 4096 and 1808 bytes, and then read returns -1.
        val buffer = ByteArray(4 * 1024)
        gson.toJson(data)
            .toByteArray(Charsets.UTF_8)
            .inputStream().use { inputStream ->
                zipStream.putNextEntry(params)
                while (true) {
                    val readCount = inputStream.read(buffer)
                    if (readCount < 0) {
                        break
                    }
                    zipStream.write(buffer, 0, readCount)
                }
                // closeEntry must follow the last write so the entry is finished before the next
                // putNextEntry or the stream's close.
                zipStream.closeEntry()
            }
    }

    private fun createZipParameters(filename: String): ZipParameters {
        val zipParameters = ZipParameters()
        zipParameters.compressionMethod = CompressionMethod.DEFLATE
        zipParameters.compressionLevel = CompressionLevel.NORMAL
        // Encryption is switched on per entry, and the password comes from the ZipOutputStream
        // constructor, so every entry needs these settings.
        zipParameters.isEncryptFiles = true
        zipParameters.encryptionMethod = EncryptionMethod.AES
        zipParameters.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256
        zipParameters.fileNameInZip = filename
        return zipParameters
    }

}
