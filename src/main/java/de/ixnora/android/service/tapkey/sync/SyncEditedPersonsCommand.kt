/*
 * Pushes a local person edit to Tapkey, given the person before and after the change. editContact
 * first resolves the Tapkey contact id. With an id, it picks one status or phone branch, may then
 * recreate the contact for a name change, and finally re-pushes grants when validity dates moved.
 * Without an id, it adds a new contact, stores its id in the person and contact tables, and pushes
 * that person's permissions. Most database writes sit inside Rx operators, so they only happen
 * once the returned Single is subscribed.
 */
package de.ixnora.android.service.tapkey.sync

import android.content.Context
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.tapkey.TapkeyApiService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.kodein.di.generic.instance
import person.Person
import status.PersonStatus
import timber.log.Timber
import util.completable

class SyncEditedPersonsCommand(appContext: Context) : SyncTapkeyBaseCommand<SyncEditedPersonsCommand.PersonEditData>(appContext) {

    class ContactIdNotFoundError : Error()

    /**
     * Raised by the phone-change branch; it wraps whatever error the remove-and-replace chain
     * produced as its cause.
     */
    class PhoneNumberUpdateFailed(message: String, t: Throwable?) : Throwable(message, t)

    private val tapkeyApiService: TapkeyApiService by instance()
    private val database: AppDatabase by instance()
    private val addOrUpdateGrantCommand: AddOrUpdateGrantCommand by instance()
    private val removeContactCommand: RemoveContactCommand by instance()
    private val addContactCommand: AddContactCommand by instance()

    companion object {
        /**
         * Falls back to an empty tag when the class has no simple name.
         */
        private val TAG = SyncEditedPersonsCommand::class.simpleName ?: ""
    }

    data class PersonEditData(val changedFrom: Person, val changedTo: Person)

    /**
     * Returns a contact id, not a name. A Tapkey lookup happens only when the old phone is
     * non-blank and the new person has no contact id. It blocks on the full contact list, matches
     * the identifier against the old phone, and writes a found id into both the person and contact
     * tables. A null result means no match was found.
     */
    private fun resolveContactName(to: Person, from: Person) : String? {
        val phone = from.phoneNumber

        return if (!phone.isNullOrBlank() && to.contactId.isNullOrEmpty()) {
            // Find the Tapkey contact id by the previous phone number
            val foundContact = tapkeyApiService.getContacts().blockingGet().find { phone == it.identifier }

            foundContact?.id?.apply {
                database.personDao().updateContactId(to.id, this)
                database.contactDao().updateContactId(to.id, this)
            }
        } else {
            to.contactId
        }
    }

    /**
     * Only the name is compared; other fields never count as a different value here.
     */
    private fun hasDifferentValue(from: Person, to: Person) =
        from.name != to.name

    private fun hasPhoneChanged(from: Person, to: Person) =
        from.phoneNumber != to.phoneNumber

    /**
     * Adds the contact first, then creates or updates a grant for each stored permission. The
     * result is Unit once all grants succeed, so a single failing grant fails the whole Single. An
     * empty permission list still yields Unit.
     */
    private fun syncPermissions(to: Person): Single<Unit> =
            addContactCommand.addContact(to)
                .flatMap { database.permissionDao().getPermissions(to.id) }
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMapSingle { addOrUpdateGrantCommand.createOrUpdateGrant(it) }
                .toList()
                .map { }

    private fun editContact(from: Person, to: Person): Single<Unit> {
        Timber.tag(TAG).d("editContact from $from to $to")

        val fromStatus = from.status
        val toStatus = to.status
        val contactId = resolveContactName(to, from)
        val phoneChanged = hasPhoneChanged(from, to)

        if (!contactId.isNullOrBlank()) {

            // The first matching case wins. An UNASSIGNED person whose phone also changed is
            // therefore only removed, never replaced.
            return (when {
                (toStatus == PersonStatus.UNASSIGNED) -> removeContactCommand.removeContact(contactId)
                    .andThen(database.permissionDao().removeGrants(to.id))
                    .doOnSuccess { database.personDao().updateContactId(to.id, null) }
                    .doOnSuccess { Timber.tag(TAG).d("[IGNORED] Contact and grants removed\n") }
                    .ignoreElement()
                (fromStatus != PersonStatus.ASSIGNED && toStatus == PersonStatus.ASSIGNED) -> {
                    // Covers any move into ASSIGNED from another status: the old contact is
                    // dropped and the contact plus all grants are pushed again.
                    Timber.tag(TAG).d("[EXPIRED to ASSIGNED] ")
                    removeContactCommand.removeContact(contactId)
                        .andThen(syncPermissions(to.copy(contactId = null)))
                        .ignoreElement()
                }
                phoneChanged -> {
                    Timber.tag(TAG).d("[PHONE CHANGED] ")

                    // Any error in removal or replacement is converted into
                    // PhoneNumberUpdateFailed.
                    removeContactCommand.removeContact(contactId)
                        .andThen(
                            if (to.phoneNumber == null) {
                                // A cleared phone means no new contact can be made, so only the
                                // local contact id and grants are cleared. The grant removal
                                // blocks inside this completable.
                                completable {
                                    Timber.tag(TAG).d("Contact removed\n")
                                    database.personDao().updateContactId(to.id, null)
                                    database.permissionDao().removeGrants(to.id).blockingGet()
                                }
                            } else {
                                database.permissionDao().removeGrants(to.id)
                                    .flatMap {
                                        syncPermissions(to.copy(contactId = null))
                                    }
                                    .doOnSuccess { Timber.tag(TAG).d("Contact replaced\n") }
                                    .ignoreElement()
                            })
                        .onErrorResumeNext { Completable.error(PhoneNumberUpdateFailed("Contact remove failed", it)) }

                }
                else -> {
                    Completable.complete()
                }
            })
                .andThen(
                    if (hasDifferentValue(from, to) && toStatus != PersonStatus.UNASSIGNED && to.phoneNumber != null) {
                        // Runs after whichever branch above was taken, including the phone branch.
                        // The created contact's result is discarded.
                        tapkeyApiService.createContact(to.phoneNumber, to.name).map { }
                    } else {
                        Single.just(Unit)
                    }
                )
                .flatMap {
                    // Grants are re-pushed only for ASSIGNED persons whose validFrom or validUntil
                    // changed. For example, moving validUntil by one day resends every stored
                    // permission.
                    if (
                        (contactId != null && to.status == PersonStatus.ASSIGNED && (to.validFrom != from.validFrom || to.validUntil != from.validUntil))
                    ) {
                        Timber.tag(TAG).d("Update validity")
                        database.permissionDao().getPermissions(to.id)
                            .toObservable()
                            .flatMap { Observable.fromIterable(it) }
                            .flatMapSingle { addOrUpdateGrantCommand.createOrUpdateGrant(it) }
                            .toList()
                            .map { }
                    } else
                        Single.just(Unit)
                }

        } else {
            // No perosn on Tapkey anymore. Create new Contact and permissions

            Timber.tag(TAG).d("No person on Tapkey. Create new\n")

            // The new contact id returned by addContact is written to both tables before grants
            // are created.
            return addContactCommand.addContact(to)
                .map {
                    database.personDao().updateContactId(to.id, it)
                    database.contactDao().updateContactId(to.id, it)
                }
                .flatMap {
                    database.permissionDao().findPermissions(to.id)
                        .toObservable()
                        .flatMap { Observable.fromIterable(it) }
                        .flatMapSingle { addOrUpdateGrantCommand.createOrUpdateGrant(it) }
                        .toList()
                        .map { }
                }
        }
    }

    /**
     * Emits the input data unchanged once the edit has been pushed, so callers get back exactly
     * what they passed in.
     */
    override fun createWork(data: PersonEditData): Single<PersonEditData> =
        editContact(data.changedFrom, data.changedTo).map { data }

}
