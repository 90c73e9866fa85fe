package de.ixnora.android.stubs

import com.google.api.client.http.HttpHeaders
import com.google.api.client.http.HttpRequestInitializer
import com.google.api.client.http.HttpResponseException
import de.ixnora.android.service.GoogleDriveService
import java.io.File

/**
 * Stand-in for Google Drive, which is not rebuilt here: it keeps the uploaded files in a folder on
 * the device, within a quota of [quotaBytes]; a call without a signed-in account is answered 401.
 */
class GoogleDriveStandIn(private val folder: File, var quotaBytes: Long = 15L * 1024 * 1024 * 1024) : GoogleDriveService {

    fun files(): List<File> = folder.listFiles()?.sortedBy { it.name } ?: emptyList()

    override fun freeSpace(requestInitializer: HttpRequestInitializer?): Long {
        authorize(requestInitializer)
        return quotaBytes - files().sumOf { it.length() }
    }

    override fun upload(requestInitializer: HttpRequestInitializer?, name: String, file: File) {
        authorize(requestInitializer)
        folder.mkdirs()
        // Quota goes unchecked and a file of the same name is overwritten, whereas Google Drive
        // refuses uploads past the quota and keeps same-named files apart.
        file.copyTo(File(folder, name), overwrite = true)
    }

    private fun authorize(requestInitializer: HttpRequestInitializer?) {
        if (requestInitializer == null) {
            throw HttpResponseException.Builder(401, "Unauthorized", HttpHeaders()).build()
        }
    }
}
