/*
 * Derives a document id from a Uri's last path segment. It keeps the text after the final '/' and
 * removes "primary:". For example, "primary:a/b.txt" gives "b.txt", and a null segment gives an
 * empty string.
 */
package de.ixnora.android.ui.screen.controller

import android.net.Uri

private fun getDocumentId(uri: Uri): String {
    return uri.lastPathSegment?.let {
        it.substring(it.lastIndexOf('/') + 1)
    }?.replace("primary:", "") ?: ""
}
