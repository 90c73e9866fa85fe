/*
 * The account's credentials travel with every call as an HttpRequestInitializer, so nothing in the
 * interface binds it to one account.
 */
package de.ixnora.android.service

import com.google.api.client.http.HttpRequestInitializer
import java.io.File

/**
 * The signed-in account's Google Drive; each call is made with the account's request initializer
 * ([GoogleAuthenticatorService.requestInitializer]).
 */
interface GoogleDriveService {
    /** The bytes the account can still store. */
    fun freeSpace(requestInitializer: HttpRequestInitializer?): Long

    /**
     * Stores the local file on Drive under the given name.
     */
    fun upload(requestInitializer: HttpRequestInitializer?, name: String, file: File)
}
