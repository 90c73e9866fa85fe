/*
 * Turns previous and next device-list snapshots into a pair that keeps only devices whose
 * identifier is syncable in either snapshot.
 */
package de.ixnora.android.domain.tapkey

import identification.LocalIdentification
import io.reactivex.rxjava3.functions.Function
import sync.isSyncableDevice
import timber.log.Timber

internal object DeviceChangesMapper :
    Function<List<List<LocalIdentification>>, Pair<List<LocalIdentification>, List<LocalIdentification>>> {
    override fun apply(mutableListList: List<List<LocalIdentification>>): Pair<List<LocalIdentification>, List<LocalIdentification>> {
        // Index 0 is the previous list and index 1 the next, so fewer than two lists throws and
        // any extra lists are ignored.
        val previous: List<LocalIdentification> = mutableListList[0]
        val next: List<LocalIdentification> = mutableListList[1]

        Timber.d("observeDevicesChanges previous.size = ${previous.size}")
        Timber.d("observeDevicesChanges next.size = ${next.size}")

        val syncableDevices =
            (previous + next).filter { it.isSyncableDevice() }
        val lastRemainingChanges = syncableDevices.map { it.identifier }
        // A device is kept if its identifier is syncable in either list, so a device that is
        // non-syncable in previous but syncable in next keeps both entries.
        val oldChanges =
            previous.filter { it.identifier in lastRemainingChanges }
        val newChanges =
            next.filter { it.identifier in lastRemainingChanges }

        return oldChanges to newChanges
    }
}
