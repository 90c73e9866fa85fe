/*
 * Each public method wraps a row into an ENQUEUED SyncResult and hands a deferred Single to
 * enqueue. enqueue keeps the pending and running counts in a BehaviorSubject and pushes each state
 * change to a serialized PublishSubject. Because the work is deferred, the database reads happen
 * when the chain starts the task, not when it is queued. Observers of the results see only the
 * events after they subscribe, while counts replays its latest value. pause empties the chain and
 * resets the counts.
 */
package de.ixnora.android.domain.tapkey

import android.content.Context
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException
import de.ixnora.android.service.tapkey.sync.AddContactCommand
import de.ixnora.android.service.tapkey.sync.AddOrUpdateGrantCommand
import de.ixnora.android.service.tapkey.sync.RemoveContactCommand
import de.ixnora.android.service.tapkey.sync.SyncEditedPersonsCommand
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import payload.CustomData
import sync.ChangeType
import sync.DeviceChangeEntity
import sync.PermissionChangeEntity
import sync.PersonChangeEntity
import sync.ScheduleChangeEntity
import sync.SyncState
import synchelpers.hasMobileKey
import synchelpers.isMobileKeyPermission

/**
 * Turns queued sync rows into Tapkey calls, run one at a time through [SinglesChain]: one task per
 * row (per CHANGED_FROM / CHANGED_TO pair for edits). Each task reports RUNNING when it starts and
 * SUCCEEDED or FAILED (with the error) when it ends, carrying its rows.
 */
class SyncTapkeyCommandInvoker(
    private val context: Context,
    private val appDatabase: AppDatabase,
    private val tapkeyApiService: TapkeyApiService,
    private val addOrUpdateGrantCommand: AddOrUpdateGrantCommand,
    private val addContactCommand: AddContactCommand,
    private val removeContactCommand: RemoveContactCommand,
    private val singlesChain: SinglesChain,
) {
    data class SyncResult(
        val syncState: SyncState,
        val personChanges: List<PersonChangeEntity> = emptyList(),
        val permissionChanges: List<PermissionChangeEntity> = emptyList(),
        val deviceChanges: List<DeviceChangeEntity> = emptyList(),
        val scheduleChanges: List<ScheduleChangeEntity> = emptyList(),
        val error: Error? = null,
    ) {
        class Error(val throwable: Throwable)
    }

    /** Tasks queued and not started, and tasks running. */
    data class Counts(val pending: Int, val running: Int)

    /**
     * Serialized because the start, success and error callbacks may run on different threads; this
     * keeps onNext calls from overlapping.
     */
    private val results = PublishSubject.create<SyncResult>().toSerialized()
    /**
     * Starts at (0, 0), so a new observer gets the current counts at once.
     */
    private val counts = BehaviorSubject.createDefault(Counts(0, 0))

    fun observeSyncResults(): Observable<SyncResult> = results

    fun observeCounts(): Observable<Counts> = counts

    fun addPersons(changes: List<PersonChangeEntity>) = changes.forEach { change ->
        enqueue(SyncResult(SyncState.ENQUEUED, personChanges = listOf(change))) {
            // Nothing is added if the person is gone, holds no mobile key or already has a contact
            // id; the task still ends as SUCCEEDED.
            val person = appDatabase.personDao().get(change.personId)
            if (person == null || !hasMobileKey(person) || !person.contactId.isNullOrBlank()) done()
            else addContactCommand.addContact(person)
        }
    }

    /** The contact is found through the contacts table, which outlives the person. */
    fun removePersons(changes: List<PersonChangeEntity>) = changes.forEach { change ->
        enqueue(SyncResult(SyncState.ENQUEUED, personChanges = listOf(change))) {
            // The contacts table is read first, then the person snapshot stored in the row.
            val contactId = appDatabase.contactDao().getContactId(change.personId) ?: change.person.contactId
            // The contact row is deleted only after the Tapkey removal completes. A failed removal
            // keeps the row, so a retry can find the contact again.
            if (contactId == null) done()
            else removeContactCommand.removeContact(contactId)
                .andThen(Single.fromCallable { appDatabase.contactDao().delete(change.personId) })
        }
    }

    /** Persons with no mobile key and no contact after the edit have nothing on Tapkey to change. */
    fun changePersons(changes: List<PersonChangeEntity>) = changes.groupBy { it.personId }.values.forEach { rows ->
        val to = rows.firstOrNull { it.changeType == ChangeType.CHANGED_TO } ?: return@forEach
        // A group with no CHANGED_TO row is skipped above, so it is never enqueued and reports no
        // result. When the CHANGED_FROM row is missing, the new state stands in for the old one.
        val from = rows.firstOrNull { it.changeType == ChangeType.CHANGED_FROM } ?: to
        enqueue(SyncResult(SyncState.ENQUEUED, personChanges = rows)) {
            // The person as stored now, or the row's snapshot if the person has been deleted
            // since.
            val current = appDatabase.personDao().get(to.personId) ?: to.person
            if (!hasMobileKey(current) && current.contactId.isNullOrBlank()) done()
            else SyncEditedPersonsCommand(context).init(SyncEditedPersonsCommand.PersonEditData(from.person, current))
        }
    }

    fun addPermissions(changes: List<PermissionChangeEntity>) = changes.forEach { change ->
        enqueue(SyncResult(SyncState.ENQUEUED, permissionChanges = listOf(change))) {
            // The grant is built from the row's device and person ids; the permission itself is
            // read inside the command.
            addOrUpdateGrantCommand.updateGrantForData(CustomData(change.deviceId, change.personId))
        }
    }

    /**
     * The permission is gone, so its grant is the row's grant id or, when the row has none, the
     * grant of the person's contact on the device's bound lock. A grant already gone counts as removed.
     */
    fun removePermissions(changes: List<PermissionChangeEntity>) = changes.forEach { change ->
        enqueue(SyncResult(SyncState.ENQUEUED, permissionChanges = listOf(change))) {
            // Example: a row with grant id g deletes only g. With no grant id, a contact c and a
            // bound lock L, the grants of getGrantsForLock(c) whose boundLockId is L are deleted.
            // With no contact or no bound lock, the list is empty and the task succeeds without
            // deleting anything.
            val contactId = appDatabase.contactDao().getContactId(change.personId)
            val boundLockId = appDatabase.deviceDao().get(change.deviceId)?.boundLockId
            val grantIds = when {
                change.grantId != null -> Single.just(listOf(change.grantId))
                contactId == null || boundLockId == null -> Single.just(emptyList())
                else -> tapkeyApiService.getGrantsForLock(contactId).map { grants -> grants.filter { it.boundLockId == boundLockId }.map { it.id } }
            }
            // The grants are deleted one after another. The first failure other than 404 fails the
            // task, and the grants after it are not tried.
            grantIds.flatMapObservable { Observable.fromIterable(it) }
                .concatMapCompletable { grantId ->
                    tapkeyApiService.deleteGrant(grantId).onErrorResumeNext {
                        // A 404 means the grant no longer exists, which is the wanted outcome.
                        if (it is TapkeyErrorResponseException && it.httpStatusCode == 404) Completable.complete() else Completable.error(it)
                    }
                }
                .toSingleDefault(Unit)
        }
    }

    /** The grant of a changed permission is made again; permissions without a mobile key hold none. */
    fun changePermissions(changes: List<PermissionChangeEntity>) = changes.groupBy { it.permissionId }.values.forEach { rows ->
        val to = rows.firstOrNull { it.changeType == ChangeType.CHANGED_TO } ?: return@forEach
        // The rows are grouped by permissionId, and the permission is looked up by the CHANGED_TO
        // row's device and person.
        enqueue(SyncResult(SyncState.ENQUEUED, permissionChanges = rows)) {
            val model = appDatabase.permissionDao().findPermission(to.deviceId, to.personId)
            // A permission deleted since, or one without a mobile key, has no grant to make; the
            // task succeeds.
            if (model == null || !isMobileKeyPermission(model)) done()
            else addOrUpdateGrantCommand.createOrUpdateGrant(model)
        }
    }

    /** A bound device must still be a bound lock on Tapkey. */
    fun changeDevices(changes: List<DeviceChangeEntity>) = changes.forEach { change ->
        enqueue(SyncResult(SyncState.ENQUEUED, deviceChanges = listOf(change))) {
            val boundLockId = appDatabase.deviceDao().get(change.deviceId)?.boundLockId
            // An unbound device has nothing to check. Otherwise the task fails with
            // DeviceNotMobileKeyError when Tapkey lists no bound device with that id, which maps
            // to DEVICE_NOT_MOBILE_KEY.
            if (boundLockId == null) done()
            else tapkeyApiService.getBoundDevices().map { devices ->
                if (devices.none { it.boundId == boundLockId }) throw AddOrUpdateGrantCommand.DeviceNotMobileKeyError()
            }
        }
    }

    /** The grants of the permissions on a slot get the slot's new times. */
    fun updateSchedules(changes: List<ScheduleChangeEntity>) = changes.forEach { change ->
        enqueue(SyncResult(SyncState.ENQUEUED, scheduleChanges = listOf(change))) {
            // The grants are updated one at a time, and any failure fails the whole task. A slot
            // with no mobile-key permissions succeeds with an empty list.
            Observable.fromIterable(appDatabase.permissionDao().getBySlotId(change.id).filter(::isMobileKeyPermission))
                .concatMapSingle { addOrUpdateGrantCommand.updateGrantForData(CustomData(it.id.deviceUuid, it.id.personUuid)) }
                .toList()
        }
    }

    /** Drops the queued and running tasks; their rows stay queued in the database for the next start. */
    fun pause() = synchronized(this) {
        // Holds the same lock as enqueue, so no task is queued between clearing the chain and
        // resetting the counts.
        singlesChain.clearTasks()
        // Set straight to zero; count clamps at zero, so decrements that arrive after this reset
        // never go negative.
        counts.onNext(Counts(0, 0))
    }

    /**
     * Skipped work ends as SUCCEEDED, so its rows are reported as done.
     */
    private fun done(): Single<Unit> = Single.just(Unit)

    /**
     * Uses the same lock as pause, so an enqueue cannot interleave with clearTasks.
     */
    private fun enqueue(result: SyncResult, work: () -> Single<out Any>) = synchronized(this) {
        // Pending is counted before the chain gets the task, so the onStart decrement always
        // follows it. Example: two rows queued give (2, 0); the first starts, (1, 1); it ends, (1,
        // 0).
        count(pending = 1)
        singlesChain.enqueue(
            Single.defer(work),
            onStart = {
                count(pending = -1, running = 1)
                results.onNext(result.copy(syncState = SyncState.RUNNING))
            },
            onSuccess = {
                count(running = -1)
                results.onNext(result.copy(syncState = SyncState.SUCCEEDED))
            },
            onError = {
                count(running = -1)
                results.onNext(result.copy(syncState = SyncState.FAILED, error = SyncResult.Error(it)))
            },
        )
    }

    /**
     * Its own lock makes the read and the write of the counts one step, even when callbacks come
     * from several threads.
     */
    private fun count(pending: Int = 0, running: Int = 0) = synchronized(counts) {
        val current = counts.value ?: Counts(0, 0)
        // Each count is clamped at zero. Example: (0, 0) with running -1 stays (0, 0).
        counts.onNext(Counts(maxOf(0, current.pending + pending), maxOf(0, current.running + running)))
    }
}
