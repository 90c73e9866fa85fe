package de.ixnora.android.service.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A person's Tapkey contact; kept after the person is deleted so the contact can be removed. */
@Entity(tableName = "contacts")
data class ContactEntity(
    @PrimaryKey
    val personId: String,
    val contactId: String,
)
