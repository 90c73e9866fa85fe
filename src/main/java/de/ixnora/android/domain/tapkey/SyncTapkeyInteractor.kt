/*
 * Mirrors local edits to persons, devices, permissions and schedule slots into per-kind sync queue
 * tables and hands the queued rows to SyncTapkeyCommandInvoker, then reconciles those tables with
 * the results the invoker reports back. startObserving subscribes to several Room streams; each
 * stream pairs consecutive snapshots, diffs them into added, removed and changed items, writes the
 * matching change rows and passes the same rows to the invoker. The invoker's result stream
 * returns through observeSyncStateChanges: successful results delete the rows they settle, and any
 * other result rewrites their state, error code and failure time. All subscriptions live in one
 * CompositeDisposable, so pauseObserving cancels them and a later startObserving builds them
 * again.
 */
package de.ixnora.android.domain.tapkey

import analytics.AnalyticsUseCase
import connectivity.Connected
import connectivity.ConnectivityObserver
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.tapkey.sync.AddOrUpdateGrantCommand
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import model.Device
import permission.PermissionModel
import sync.ChangeType
import sync.DeviceChangeEntity
import sync.PermissionChangeEntity
import sync.PersonChangeEntity
import sync.ScheduleChangeEntity
import sync.SyncState
import sync.toDeviceChange
import sync.toPermissionChange
import sync.toPersonChange
import sync.toScheduleChange
import synchelpers.hasMobileKey
import synchelpers.isMobileKeyPermission
import synchelpers.isNotMobileKey
import synchelpers.splitChanges
import timber.log.Timber
import tracking.track
import java.util.concurrent.TimeUnit

/**
 * Holds no queue state of its own beyond subscriptions; every pending change lives in the four
 * sync DAOs, so a restart recovers the work through enqueueSyncStates.
 */
class SyncTapkeyInteractor(
    private val appDatabase: AppDatabase,
    private val syncTapkeyCommandInvoker: SyncTapkeyCommandInvoker,
    private val analyticsUseCase: AnalyticsUseCase,
    private val connectivityObserver: ConnectivityObserver,
    private val preparePersonChangedDataUseCase: PreparePersonChangedDataUseCase,
) {
    /**
     * Collects the database, connectivity, result and device-permission subscriptions; clear() in
     * pauseObserving cancels them but, unlike dispose(), leaves the container reusable for the
     * next startObserving.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returns the remote devices whose id is absent from the local list; called as (previous,
     * current) it yields added devices and swapped it yields removed ones. Example: local ids {1,
     * 2}, remote ids {2, 3} gives the device with id 3. Duplicates in the remote list are kept.
     */
    private fun diffDevices(localDevices: List<Device>, remoteDevices: List<Device>): List<Device> {
        val distinct = localDevices.distinctBy { it.id }
        val s = distinct.map { it.id }.toSet()
        return remoteDevices.filter { it.id !in s }
    }

    /**
     * Same set difference as diffDevices, keyed by deviceId + personId instead of an id, so a
     * permission whose other fields changed keeps its key and never appears here; such edits reach
     * the caller through splitChanges.
     */
    private fun diffPermissions(localPermissions: List<PermissionModel>, remotePermissions: List<PermissionModel>): List<PermissionModel> {
        val distinct = localPermissions.distinctBy { it.permission.deviceId + it.permission.personId }
        val s = distinct.map { it.permission.deviceId + it.permission.personId }.toSet()
        return remotePermissions.filter { (it.permission.deviceId + it.permission.personId) !in s }
    }

    /**
     * Resubmits queued rows of each given state in argument order, one transaction per state.
     * Within a state the invoker receives permission removals, person removals, device changes,
     * person adds, person changes, permission adds, permission changes, then schedules. Groups
     * with no rows are skipped because the getters return null for empty lists.
     */
    private fun enqueueSyncStates(vararg syncState: SyncState) {
        syncState.forEach { state ->
            appDatabase.runInTransaction {
                getPermissionChanges(state, ChangeType.REMOVE)?.let {
                    syncTapkeyCommandInvoker.removePermissions(it)
                }
                getPersonChanges(state, ChangeType.REMOVE)?.let {
                    syncTapkeyCommandInvoker.removePersons(it)
                }
                // Only CHANGED_TO device rows are resubmitted; the observer also queues devices
                // only as CHANGED_TO.
                getDeviceChanges(state, ChangeType.CHANGED_TO)?.let {
                    syncTapkeyCommandInvoker.changeDevices(it)
                }
                getPersonChanges(state, ChangeType.ADD)?.let {
                    syncTapkeyCommandInvoker.addPersons(it)
                }
                // Old and new person rows travel together in one list, the same shape
                // observePersonChanges sends.
                getPersonChanges(state, ChangeType.CHANGED_FROM, ChangeType.CHANGED_TO)?.let {
                    syncTapkeyCommandInvoker.changePersons(it)
                }
                getPermissionChanges(state, ChangeType.ADD)?.let {
                    syncTapkeyCommandInvoker.addPermissions(it)
                }
                getPermissionChanges(state, ChangeType.CHANGED_FROM, ChangeType.CHANGED_TO)?.let {
                    syncTapkeyCommandInvoker.changePermissions(it)
                }
                getScheduleChanges(state)?.let {
                    syncTapkeyCommandInvoker.updateSchedules(it)
                }
            }
        }
    }

    /**
     * For each CHANGED_TO row in the result, deleteIfUnchanged receives the row id and the
     * modifiedAt carried in the result. Only when it reports exactly one deleted row is the first
     * CHANGED_FROM row for the same deviceId deleted as well; otherwise both rows stay queued.
     */
    private fun applyDeviceChanges(data: SyncTapkeyCommandInvoker.SyncResult) {
        val dao = appDatabase.deviceSyncDao()
        val changedFrom = data.deviceChanges.filter { it.changeType == ChangeType.CHANGED_FROM }
        val changedTo = data.deviceChanges.filter { it.changeType == ChangeType.CHANGED_TO }

        changedTo.forEach { change ->
            if (dao.deleteIfUnchanged(change.id, change.modifiedAt) == 1) {
                changedFrom.firstOrNull { it.deviceId == change.deviceId }?.let {
                    dao.delete(it)
                }
            }
        }
    }

    /**
     * Settles permission rows in the result: REMOVE rows are cleared by permissionKey, so every
     * queued row with that key goes, not just the ids that were sent; ADD rows are cleared by id;
     * changed pairs follow the same deleteIfUnchanged rule as devices, matched by permissionId.
     */
    private fun applyPermissionChanges(data: SyncTapkeyCommandInvoker.SyncResult) {
        val dao = appDatabase.permissionSyncDao()

        val toBeRemoved = data.permissionChanges.filter { it.changeType == ChangeType.REMOVE }
        if (toBeRemoved.isNotEmpty()) {
            dao.deleteByPermissionKeys(toBeRemoved.map { it.permissionKey }.distinct())
        }

        val toBeAdded = data.permissionChanges.filter { it.changeType == ChangeType.ADD }
        if (toBeAdded.isNotEmpty()) {
            dao.deleteByIds(toBeAdded.map { it.id }.distinct())
        }

        val changedFrom = data.permissionChanges.filter { it.changeType == ChangeType.CHANGED_FROM }
        val changedTo = data.permissionChanges.filter { it.changeType == ChangeType.CHANGED_TO }

        changedTo.forEach { change ->
            if (dao.deleteIfUnchanged(change.id, change.modifiedAt) == 1) {
                changedFrom.firstOrNull { it.permissionId == change.permissionId }?.let {
                    dao.delete(it)
                }
            }
        }

        // Permission rows of persons removed in the same result are deleted as well, looked up by
        // personId.
        val removedCandidates = data.personChanges.filter { it.changeType == ChangeType.REMOVE }
        dao.deleteByPersonIds(removedCandidates.map { it.personId }.distinct())
    }

    /**
     * Person rows follow the permission pattern: REMOVE clears every row of that personId, ADD
     * clears by id, and a CHANGED_FROM row goes only after its CHANGED_TO row is deleted by
     * deleteIfUnchanged.
     */
    private fun applyPersonChanges(data: SyncTapkeyCommandInvoker.SyncResult) {
        val dao = appDatabase.personSyncDao()

        val toBeRemoved = data.personChanges.filter { it.changeType == ChangeType.REMOVE }
        if (toBeRemoved.isNotEmpty()) {
            dao.deleteByPersonIds(toBeRemoved.map { it.personId }.distinct())
        }

        val toBeAdded = data.personChanges.filter { it.changeType == ChangeType.ADD }
        if (toBeAdded.isNotEmpty()) {
            dao.deleteByIds(toBeAdded.map { it.id }.distinct())
        }

        val changedFrom = data.personChanges.filter { it.changeType == ChangeType.CHANGED_FROM }
        val changedTo = data.personChanges.filter { it.changeType == ChangeType.CHANGED_TO }

        changedTo.forEach { change ->
            if (dao.deleteIfUnchanged(change.id, change.modifiedAt) == 1) {
                changedFrom.firstOrNull { it.personId == change.personId }?.let {
                    dao.delete(it)
                }
            }
        }
    }

    /**
     * Schedule rows carry no change type here; every schedule row in a successful result is
     * deleted by id.
     */
    private fun applyScheduleChanges(data: SyncTapkeyCommandInvoker.SyncResult) {
        val dao = appDatabase.scheduleSyncDao()

        val toBeRemoved = data.scheduleChanges
        dao.deleteByIds(toBeRemoved.map { it.id })
    }

    /**
     * Runs synchronously on the caller's thread; blockingGet waits for the Single from
     * permissionDao. For each person it queues and sends that person's permissions whose key type
     * is not a mobile key, one insert and one addPermissions call per person, even when the list
     * is empty.
     */
    private fun addPermissionsForPersons(data: List<PersonChangeEntity>) {
        data.forEach { person ->
            // Blocks until the permissions of the person are loaded
            val permissions = appDatabase.permissionDao().getByPersonId(person.personId).blockingGet().filter {
                isNotMobileKey(it.keyType)
            }.map {
                it.permission.toPermissionChange(ChangeType.ADD)
            }
            appDatabase.permissionSyncDao().insert(permissions)
            syncTapkeyCommandInvoker.addPermissions(permissions)
        }
    }

    /**
     * Builds a Maybe over all permissions of the given devices and queues them as ADD in a single
     * batch once every device has been processed. Permissions whose person lacks a phone number
     * are dropped.
     */
    private fun addPermissionsForDevices(data: List<Device>) {
        val permissions = Observable.fromIterable(data)
            .flatMapSingle { device ->
                appDatabase.permissionDao().getByDeviceId(device.id)
            }
            .flatMapIterable { it }
            .flatMapMaybe { permission ->
                if (!permission.person.phoneNumber.isNullOrBlank()) {
                    // A person with a phone number but no contact id gets one later; waiting lets
                    // the grant carry it.
                    if (!permission.person.contactId.isNullOrBlank()) {
                        // A person that already has a contact id passes straight through without
                        // waiting.
                        Maybe.just(permission)
                    } else {
                        // Without a contact id, wait up to 10 seconds for the person to be updated
                        appDatabase.personDao().observeById(permission.person.id).firstOrError()
                            .map(ConstantPermissionMapper(permission))
                            .timeout(10L, TimeUnit.SECONDS)
                            .doOnError { error -> Timber.tag(TAG).w(error) }
                            .onErrorReturn { permission }
                            .toMaybe()
                    }
                } else {
                    // Persons without a phone number are skipped, since no grant can be sent to
                    // them.
                    Maybe.empty<PermissionModel>()
                }
            }
            .toList()
            .filter { it.isNotEmpty() }
        // The filter above makes the Maybe empty when nothing was collected, so no rows are
        // written. The subscription sits in disposables, so pauseObserving also cancels any
        // pending 10-second waits.
        disposables += permissions.subscribeBy { result ->
            val changes = result.map { it.permission.toPermissionChange(ChangeType.ADD) }
            appDatabase.permissionSyncDao().insert(changes)
            syncTapkeyCommandInvoker.addPermissions(changes)
        }
    }

    private fun dumpDatabase(): String {
        return ""
    }

    /**
     * The four getters share this contract: the DAO is asked for rows in syncState with any of the
     * given change types, and an empty result becomes null so the ?.let blocks in
     * enqueueSyncStates send nothing.
     */
    private fun getDeviceChanges(syncState: SyncState, vararg changeTypes: ChangeType): List<DeviceChangeEntity>? {
        val changes = appDatabase.deviceSyncDao().getByState(syncState, *changeTypes)
        return if (changes.isEmpty()) null else changes
    }

    private fun getPermissionChanges(syncState: SyncState, vararg changeTypes: ChangeType): List<PermissionChangeEntity>? {
        val changes = appDatabase.permissionSyncDao().getByState(syncState, *changeTypes)
        return if (changes.isEmpty()) null else changes
    }

    private fun getPersonChanges(syncState: SyncState, vararg changeTypes: ChangeType): List<PersonChangeEntity>? {
        val changes = appDatabase.personSyncDao().getByState(syncState, *changeTypes)
        return if (changes.isEmpty()) null else changes
    }

    /**
     * Schedule rows are selected by state alone, with no change-type filter.
     */
    private fun getScheduleChanges(syncState: SyncState): List<ScheduleChangeEntity>? {
        val changes = appDatabase.scheduleSyncDao().getByState(syncState)
        return if (changes.isEmpty()) null else changes
    }

    private fun observeDevicesChanges() {
        // distinctUntilChanged drops identical consecutive lists, and buffer(2, 1) pairs each
        // snapshot with the next: snapshots A, B, C give [A, B] then [B, C]. The first snapshot
        // after subscribing only serves as the baseline and produces no change itself.
        val devices = appDatabase.deviceDao().observeAll().distinctUntilChanged().buffer(2, 1).map { it[0] to it[1] }
        disposables += devices.subscribeBy { (previous, current) ->
            val added = diffDevices(previous, current)
            // The pair is used below as the previous and current versions of devices kept under
            // the same id; changeFrom is searched for a device's prior boundLockId.
            val (changeFrom, changeTo) = splitChanges(
                previous, current, added, diffDevices(current, previous), { it.id }, { it }
            )
            Timber.tag(TAG).d("observeDevicesChanges added.size = " + added.size)
            Timber.tag(TAG).d("observeDevicesChanges changeTo.size = " + changeTo.size)
            Timber.tag(TAG).d("observeDevicesChanges changeFrom.size = " + changeFrom.size)
            // Removed devices are never queued, so a snapshot pair with only removals ends here.
            if (changeTo.isEmpty() && added.isEmpty()) {
                Timber.tag(TAG).d("ObserveDevicesChanges. Nothing to change.")
                return@subscribeBy
            }
            // Newly added devices are queued as CHANGED_TO just like edited ones; mapNotNull drops
            // any device that toDeviceChange maps to null.
            val deviceChanges = (added + changeTo).mapNotNull { it.toDeviceChange(ChangeType.CHANGED_TO) }
            appDatabase.deviceSyncDao().insert(deviceChanges)
            syncTapkeyCommandInvoker.changeDevices(deviceChanges)

            // Devices that got bound since the previous state
            changeTo.filter { device ->
                changeFrom.any { it.id == device.id && device.boundLockId != null && it.boundLockId == null }
            }.takeIf { it.isNotEmpty() }?.let {
                Timber.tag(TAG).d("observeDevicesChanges add permissions for bounded devices - $it")
                addPermissionsForDevices(it)
            }
        }
    }

    /**
     * Diffs permission snapshots the same way as devices, keyed by deviceId + personId, and queues
     * adds, removals and changes each with its own write pattern.
     */
    private fun observePermissionChanges() {
        val permissions = appDatabase.permissionDao().observeAll().distinctUntilChanged().buffer(2, 1).map { it[0] to it[1] }
        disposables += permissions.subscribeBy { (previous, current) ->
            val added = diffPermissions(previous, current)
            val removed = diffPermissions(current, previous)
            val (changedFrom, changedTo) = splitChanges(
                previous, current, added, removed,
                { it.permission.deviceId + it.permission.personId }, { it }
            )
            Timber.tag(TAG).d("observePermissionChanges added.size = " + added.size)
            Timber.tag(TAG).d("observePermissionChanges removed.size = " + removed.size)
            Timber.tag(TAG).d("observePermissionChanges changedFromPermissions.size = " + changedFrom.size)
            Timber.tag(TAG).d("observePermissionChanges changedToPermissions.size = " + changedTo.size)
            if (added.isNotEmpty()) {
                // Only permissions that isMobileKeyPermission accepts are queued as ADD here;
                // addPermissionsForPersons queues the other key types.
                val addedPermissions = added.filter { isMobileKeyPermission(it) }
                    .map { it.permission.toPermissionChange(ChangeType.ADD) }
                appDatabase.permissionSyncDao().insert(addedPermissions)
                syncTapkeyCommandInvoker.addPermissions(addedPermissions)
            }
            if (removed.isNotEmpty()) {
                val removedPermissions = removed.map { it.permission.toPermissionChange(ChangeType.REMOVE) }
                // Rows sharing the removed ids are deleted before the REMOVE rows are inserted,
                // both in one transaction, so a still-pending row for that id is replaced rather
                // than kept alongside.
                appDatabase.runInTransaction {
                    val dao = appDatabase.permissionSyncDao()
                    dao.deleteByIds(removedPermissions.map { it.id })
                    appDatabase.permissionSyncDao().insert(removedPermissions)
                }
                syncTapkeyCommandInvoker.removePermissions(removedPermissions)
            }
            if (changedTo.isNotEmpty()) {
                val previousPermissions = changedFrom.map { it.permission.toPermissionChange(ChangeType.CHANGED_FROM) }
                val nextPermissions = changedTo.map { it.permission.toPermissionChange(ChangeType.CHANGED_TO) }
                // FROM rows go through insertIfAbsent and TO rows through insert inside one
                // transaction; the invoker then gets all FROM rows followed by all TO rows in one
                // list.
                appDatabase.runInTransaction {
                    appDatabase.permissionSyncDao().insertIfAbsent(previousPermissions)
                    appDatabase.permissionSyncDao().insert(nextPermissions)
                }
                syncTapkeyCommandInvoker.changePermissions(previousPermissions + nextPermissions)
            }
            Timber.tag(TAG).d(
                "observePermissionChanges.\nchangedFrom: " + changedFrom.map { it.permission } +
                    "\nchangedTo: " + changedTo.map { it.permission } +
                    ", \nadded: " + added.map { it.permission } +
                    "\nremoved: " + removed.map { it.permission }
            )
        }
    }

    private fun observePersonChanges() {
        // Each snapshot pair is turned into change lists by preparePersonChangedDataUseCase; the
        // subscriber destructures its result in the order added, changedFrom, changedTo, removed.
        val personChanges = appDatabase.personDao().observeAll().distinctUntilChanged().buffer(2, 1).flatMapSingle { (previous, current) ->
            preparePersonChangedDataUseCase.execute(previous to current)
        }
        disposables += personChanges.subscribeBy { (added, changedFrom, changedTo, removed) ->
            if (removed.isNotEmpty()) {
                val removedPersons = removed.map { it.toPersonChange(ChangeType.REMOVE) }
                appDatabase.runInTransaction {
                    val dao = appDatabase.personSyncDao()
                    dao.deleteByPersonIds(removedPersons.map { it.personId })
                    appDatabase.personSyncDao().insert(removedPersons)
                }
                syncTapkeyCommandInvoker.removePersons(removedPersons)
            }
            if (added.isNotEmpty()) {
                appDatabase.runInTransaction {
                    val addedPersons = added.map { it.toPersonChange(ChangeType.ADD) }
                    // Persons that already have a pending ADD row are skipped, so repeated
                    // snapshots don't stack ADD rows; their permissions are queued inside the same
                    // transaction through the blocking addPermissionsForPersons.
                    val pendingPersonIds = appDatabase.personSyncDao().getByType(ChangeType.ADD).map { it.personId }
                    val newPersons = addedPersons.filter { it.personId !in pendingPersonIds }
                    appDatabase.personSyncDao().insert(newPersons)
                    syncTapkeyCommandInvoker.addPersons(newPersons)
                    addPermissionsForPersons(newPersons)
                }
            }
            if (changedTo.isNotEmpty()) {
                val changedFromPersons = changedFrom.map { it.toPersonChange(ChangeType.CHANGED_FROM) }
                val changedToPersons = changedTo.map { it.toPersonChange(ChangeType.CHANGED_TO) }
                appDatabase.runInTransaction {
                    val dao = appDatabase.personSyncDao()
                    // Earlier CHANGED_TO rows for these persons are deleted and replaced by the
                    // new ones, while FROM rows go through insertIfAbsent.
                    dao.insertIfAbsent(changedFromPersons)
                    dao.deleteByPersonIdsAndType(changedToPersons.map { it.personId }, ChangeType.CHANGED_TO)
                    dao.insert(changedToPersons)
                }
                syncTapkeyCommandInvoker.changePersons(changedFromPersons + changedToPersons)

                // Persons that became mobile key users or changed their phone number need their permissions again
                val personsToGrant = changedTo.filter { person ->
                    hasMobileKey(person) && changedFrom.any {
                        it.id == person.id && (!hasMobileKey(it) || it.phoneNumber != person.phoneNumber)
                    }
                }
                addPermissionsForPersons(personsToGrant.map { it.toPersonChange(ChangeType.CHANGED_TO) })
            }
        }
    }

    private fun observeScheduleSlots() {
        // The first stream watches assigned slot ids: ids present now but not in the previous set
        // are looked up, deleted slots are dropped, and the rest are queued and sent. Example:
        // previous {1, 2}, current {2, 3} queues slot 3. Empty lists are still passed to insert
        // and updateSchedules.
        val usedSlotIds = appDatabase.scheduleAssignmentDao().observeAll().map { it.toSet() }.buffer(2, 1).distinctUntilChanged()
        disposables += usedSlotIds.subscribeBy { (previous, current) ->
            Timber.tag(TAG).d("observeScheduleSlots $current")
            val addedIds = current - previous
            val scheduleChanges = appDatabase.scheduleSlotDao().getByIds(addedIds.toList())
                .filter { !it.isDeleted }
                .map { it.toScheduleChange() }
            appDatabase.scheduleSyncDao().insert(scheduleChanges)
            syncTapkeyCommandInvoker.updateSchedules(scheduleChanges)
        }

        // The second stream deletes queued schedule rows by the ids of slots that vanished from
        // the slot table, the same ids applyScheduleChanges deletes by.
        val slotIds = appDatabase.scheduleSlotDao().observeAll().map { slots -> slots.map { it.id }.toSet() }.buffer(2, 1).distinctUntilChanged()
        disposables += slotIds.subscribeBy { (previous, current) ->
            appDatabase.scheduleSyncDao().deleteByIds((previous - current).toList())
        }
    }

    private fun observeSyncStateChanges() {
        // Successful results are handled on the io scheduler; all four apply steps
        // run in one transaction so a partial failure leaves every pending row in place.
        val succeeded = getSyncStates().filter { it.syncState == SyncState.SUCCEEDED }.observeOn(Schedulers.io())
        disposables += succeeded.subscribeBy { result ->
            Timber.tag(TAG).d("Sync finished successfully. Database dump before update: " + dumpDatabase())
            appDatabase.runInTransaction {
                applyPersonChanges(result)
                applyDeviceChanges(result)
                applyPermissionChanges(result)
                applyScheduleChanges(result)
                Timber.tag(TAG).d("Sync finished successfully. Database dump after update: " + dumpDatabase())
            }
        }

        val updated = getSyncStates().filter { it.syncState != SyncState.SUCCEEDED }.observeOn(Schedulers.io())
        disposables += updated.subscribeBy { data ->
            val error = data.error?.throwable as? AddOrUpdateGrantCommand.PersonNotMobileKeyError
            if (error != null) {
                val person = appDatabase.personDao().get(error.personUuid)
                val pendingPersons = appDatabase.personSyncDao().getByType(ChangeType.ADD)
                if (pendingPersons.none { it.personId == person.id } && hasMobileKey(person)) {
                    appDatabase.personSyncDao().insert(listOf(person.toPersonChange(ChangeType.ADD)))
                    syncTapkeyCommandInvoker.addPersons(listOf(person.toPersonChange(ChangeType.ADD)))
                }
            }
            appDatabase.runInTransaction {
                // errorCode stays null when the result carries no error.
                val errorCode = data.error?.let { SyncErrorCodeMapper.errorCodeOf(it) }
                // Each of the four lists gets the same rewrite: the result's state and error code,
                // failedAt set to the current time only for FAILED and otherwise cleared. Each row
                // calls currentTimeMillis separately, so the stamps can differ slightly.
                appDatabase.permissionSyncDao().update(data.permissionChanges.map {
                    it.copy(
                        syncState = data.syncState,
                        errorCode = errorCode,
                        failedAt = if (data.syncState == SyncState.FAILED) System.currentTimeMillis() else null,
                    )
                })
                appDatabase.deviceSyncDao().update(data.deviceChanges.map {
                    it.copy(
                        syncState = data.syncState,
                        errorCode = errorCode,
                        failedAt = if (data.syncState == SyncState.FAILED) System.currentTimeMillis() else null,
                    )
                })
                appDatabase.personSyncDao().update(data.personChanges.map {
                    it.copy(
                        syncState = data.syncState,
                        errorCode = errorCode,
                        failedAt = if (data.syncState == SyncState.FAILED) System.currentTimeMillis() else null,
                    )
                })
                appDatabase.scheduleSyncDao().update(data.scheduleChanges.map {
                    it.copy(
                        syncState = data.syncState,
                        errorCode = errorCode,
                        failedAt = if (data.syncState == SyncState.FAILED) System.currentTimeMillis() else null,
                    )
                })
                if (data.syncState == SyncState.FAILED) {
                    // Tracked only for FAILED; errorCode.toString() yields "null" when no error
                    // was mapped.
                    analyticsUseCase.track(
                        AnalyticsUseCase.Event(
                            "tapkey_sync_failed",
                            mapOf("failed_error_code" to errorCode.toString())
                        )
                    )
                }
                Timber.tag(TAG).d("Sync state updated. Database dump after update " + dumpDatabase())
            }
        }
    }

    /**
     * Plain pass-through to the invoker; every call returns the invoker's stream for a new
     * subscription.
     */
    fun getSyncStates(): Observable<SyncTapkeyCommandInvoker.SyncResult> {
        return syncTapkeyCommandInvoker.observeSyncResults()
    }

    fun startObserving() {
        Timber.tag(TAG).d("Start observing changes")
        // The result subscribers start before anything is resubmitted, so results for the rows
        // resent below already have a subscriber.
        observeSyncStateChanges()
        observeDevicesChanges()
        observePersonChanges()
        observePermissionChanges()
        observeScheduleSlots()

        // Rows still marked RUNNING or ENQUEUED are resubmitted along with FAILED ones.
        enqueueSyncStates(SyncState.FAILED, SyncState.RUNNING, SyncState.ENQUEUED)

        // debounce drops connection flaps shorter than one second, and distinctUntilChanged with
        // the filter means only a transition into Connected retries FAILED rows. Example:
        // Disconnected, then Connected held for a second, triggers one retry.
        disposables += connectivityObserver.observe()
            .debounce(1L, TimeUnit.SECONDS)
            .distinctUntilChanged()
            .filter { it == Connected }
            .subscribeBy {
                if (it == Connected) {
                    enqueueSyncStates(SyncState.FAILED)
                }
            }
    }

    /** Queues the failed changes again (the periodic background sync). */
    fun retryFailed() = enqueueSyncStates(SyncState.FAILED)

    /**
     * Cancels every subscription, including pending waits in addPermissionsForDevices, then pauses
     * the invoker; queued rows stay in the database for the next startObserving.
     */
    fun pauseObserving() {
        Timber.tag(TAG).d("Pause observing changes")
        disposables.clear()
        syncTapkeyCommandInvoker.pause()
    }

    companion object {
        /**
         * Simple class name used as the tag for every log line in this class.
         */
        internal val TAG = SyncTapkeyInteractor::class.java.simpleName
    }

    class TapkeyContactIdRetrieveTimeoutException : Exception()
}
