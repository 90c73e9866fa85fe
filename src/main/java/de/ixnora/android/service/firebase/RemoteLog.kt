package de.ixnora.android.service.firebase

import com.google.firebase.database.PropertyName

/**
 * Data class to be managed by Firebase
 */

data class RemoteLog(
    @field:PropertyName("date") val date: String,
    @field:PropertyName("priority") val priority: String,
    @field:PropertyName("tag") val tag: String?,
    @field:PropertyName("message") val message: String,
    @field:PropertyName("throwable") val throwable: String?,
)
