package de.ixnora.android.service.tapkey.sync

import android.content.Context
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.tapkey.TapkeyApiService
import hf.b_2
import hf.c0_2
import hf.i_2
import org.kodein.di.instance
import person.Person
import status.PersonStatus
import timber.log.Timber
import util.completable

/**
 * Syncs one person edit to Tapkey by comparing the old and new person; the result re-emits the
 * same edit data once the remote contact, grants and stored ids are updated.
 */
class SyncEditedPersonsCommand(appContext: Context) : SyncTapkeyBaseCommand<SyncEditedPersonsCommand.PersonEditData>(appContext) {

    class ContactIdNotFoundError : Error()

    class PhoneNumberUpdateFailed(message: String, t: Throwable?) : Throwable(message, t)

    private val tapkeyApiService: TapkeyApiService by instance()
    private val database: AppDatabase by instance()
    private val addOrUpdateGrantCommand: AddOrUpdateGrantCommand by instance()
    private val removeContactCommand: RemoveContactCommand by instance()
    private val addContactCommand: AddContactCommand by instance()

    companion object {
        private val TAG = SyncEditedPersonsCommand::class.simpleName ?: ""
    }

    data class PersonEditData(val changedFrom: Person, val changedTo: Person)

    private fun resolveContactName(to: Person, from: Person) : String? {
        val phone = from.phoneNumber

        /**
         * The lookup by the previous phone number only runs when the edited person has no stored
         * contact id; a match is written to both the person and the contact tables so later syncs
         * skip the search.
         */
        return if (!phone.isNullOrBlank() && to.contactId.isNullOrEmpty()) {
            // Find the Tapkey contact id by the previous phone number
            val foundContact = tapkeyApiService.contacts.c().find { phone == it.phoneNumber }

            foundContact?.id?.apply {
                database.personDao().updateContactId(to.id, this)
                database.contactDao().updateContactId(to.id, this)
            }
        } else {
            to.contactId
        }
    }

    private fun hasDifferentValue(from: Person, to: Person) =
        from.name != to.name

    private fun hasPhoneChanged(from: Person, to: Person) =
        from.phoneNumber != to.phoneNumber

    private fun syncPermissions(to: Person): c0_2<Unit> =
            addContactCommand.addContact(to)
                .u { database.permissionDao().getPermissions(to.id) }
                .x { i_2.r0(it) }
                .n0 { addOrUpdateGrantCommand.addOrUpdateGrant(it) }
                .C1()
                .B { }

    private fun editContact(from: Person, to: Person): c0_2<Unit> {
        Timber.tag(TAG).d("editContact from $from to $to")

        val fromStatus = from.status
        val toStatus = to.status
        val contactId = resolveContactName(to, from)
        val phoneChanged = hasPhoneChanged(from, to)

        if (!contactId.isNullOrBlank()) {

            // Branch order matters: UNASSIGNED wins over every other change, and a move into
            // ASSIGNED rebuilds the contact even if the phone also changed.
            return (when {
                (toStatus == PersonStatus.UNASSIGNED) -> removeContactCommand.removeContact(contactId)
                    .h(database.permissionDao().removeGrants(to.id))
                    .q { database.personDao().updateContactId(to.id, null) }
                    .q { Timber.tag(TAG).d("[IGNORED] Contact and grants removed\n") }
                    .z()
                (fromStatus != PersonStatus.ASSIGNED && toStatus == PersonStatus.ASSIGNED) -> {
                    Timber.tag(TAG).d("[EXPIRED to ASSIGNED] ")
                    // The contact is created again from scratch, so the copy clears contactId
                    // before the permissions are granted again.
                    removeContactCommand.removeContact(contactId)
                        .h(syncPermissions(to.copy(contactId = null)))
                        .z()
                }
                phoneChanged -> {
                    Timber.tag(TAG).d("[PHONE CHANGED] ")

                    // A failed removal is wrapped in PhoneNumberUpdateFailed together with its
                    // cause, so callers can tell it apart from other errors.
                    removeContactCommand.removeContact(contactId)
                        .f(
                            if (to.phoneNumber == null) {
                                completable {
                                    Timber.tag(TAG).d("Contact removed\n")
                                    database.personDao().updateContactId(to.id, null)
                                    database.permissionDao().removeGrants(to.id)
                                }
                            } else {
                                database.permissionDao().removeGrants(to.id)
                                    .u {
                                        syncPermissions(to.copy(contactId = null))
                                    }
                                    .q { Timber.tag(TAG).d("Contact replaced\n") }
                                    .z()
                            })
                        .D { b_2.v(PhoneNumberUpdateFailed("Contact remove failed", it)) }

                }
                else -> {
                    // Edits that touch neither status nor phone need no contact change here.
                    b_2.j()
                }
            })
                .h(
                    if (hasDifferentValue(from, to)) {
                        tapkeyApiService.createContact(contactId, to.name).B { }
                    } else {
                        c0_2.A(Unit)
                    }
                )
                .u {
                    if (
                        (to.contactId != null && to.status == PersonStatus.ASSIGNED && (to.validFrom != from.validFrom || to.validUntil != from.validUntil))
                    ) {
                        Timber.tag(TAG).d("Update validity")
                        database.permissionDao().getPermissions(to.id)
                            .W()
                            .g0 { i_2.r0(it) }
                            .n0 { addOrUpdateGrantCommand.addOrUpdateGrant(it) }
                            .C1()
                            .B { }
                    } else
                        c0_2.A(Unit)
                }

        } else {
            // No perosn on Tapkey anymore. Create new Contact and permissions

            Timber.tag(TAG).d("No person on Tapkey. Create new\n")

            // No contact id could be found, so a new contact is created and its id is stored
            // before the person's permissions are granted.
            return addContactCommand.addContact(to)
                .B {
                    database.personDao().updateContactId(to.id, it)
                    database.contactDao().updateContactId(to.id, it)
                }
                .u {
                    database.permissionDao().findPermissions(to.id)
                        .W()
                        .g0 { i_2.r0(it) }
                        .n0 { addOrUpdateGrantCommand.addOrUpdateGrant(it) }
                        .C1()
                        .B { }
                }
        }
    }

    override fun executeSync(data: PersonEditData): c0_2<PersonEditData> =
        editContact(data.changedFrom, data.changedTo).B { data }

}
