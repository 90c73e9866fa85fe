/*
 * Checks a person, creates their Tapkey contact, and writes the returned contact id to both the
 * person and the contact table.
 */
package de.ixnora.android.service.tapkey.sync

import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.tapkey.TapkeyApiService
import io.reactivex.rxjava3.core.Single
import person.Person
import status.PersonStatus

/**
 * Creates the Tapkey contact of an assigned person with a phone number (the contact identifier,
 * the person's name as title) and stores the contact id for the person; gives the id.
 */
class AddContactCommand(
    private val tapkeyApiService: TapkeyApiService,
    private val database: AppDatabase,
) {
    /**
     * Only ASSIGNED persons with a non-blank phone number go on; any other fails with
     * PhoneNumberNotAssignedException before a network call.
     */
    fun addContact(person: Person): Single<String> {
        val phoneNumber = person.phoneNumber
        if (person.status != PersonStatus.ASSIGNED || phoneNumber.isNullOrBlank()) {
            return Single.error(PhoneNumberNotAssignedException())
        }
        // The database writes run inside map, after the remote contact exists. If a write throws,
        // the Single fails even though the contact was created.
        return tapkeyApiService.createContact(phoneNumber, person.name).map { contact ->
            database.personDao().updateContactId(person.id, contact.id)
            // The contact row is also keyed by the person id.
            database.contactDao().updateContactId(person.id, contact.id)
            contact.id
        }
    }
}
