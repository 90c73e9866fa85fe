package person

import androidx.room.Entity
import androidx.room.PrimaryKey
import status.PersonStatus
import java.util.Date

/**
 * A person of the locking plan. The phone number is the Tapkey contact identifier, contactId the
 * Tapkey contact, userId the person's user number (the mobile key's card id is made from it),
 * cardId the id of the person's transponder card in hex.
 */
@Entity(tableName = "persons")
data class Person(
    @PrimaryKey
    val id: String,
    val name: String,
    val phoneNumber: String? = null,
    val contactId: String? = null,
    val status: PersonStatus = PersonStatus.ASSIGNED,
    val validFrom: Date? = null,
    val validUntil: Date? = null,
    val userId: String = id,
    val cardId: String? = null,
)
