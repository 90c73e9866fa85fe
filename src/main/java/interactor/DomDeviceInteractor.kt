/*
 * activate records the card and adds each transport whose hardware the phone has,
 * disableConnections takes types away and enabledConnections reads a snapshot. All three lock this
 * instance, so the set never changes mid-read.
 */
package interactor

import android.bluetooth.BluetoothManager
import android.content.Context
import android.nfc.NfcAdapter
import de.ixnora.android.service.model.MasterCard
import connection.ConnectionType

/**
 * The device layer's switch: activated with the master card, it opens the connection types this
 * phone has (an NFC adapter, a Bluetooth adapter); the lock protocols talk only over enabled ones.
 */
class DomDeviceInteractor(private val context: Context) {
    @Volatile
    var masterCard: MasterCard? = null
        private set
    private val connections = mutableSetOf<ConnectionType>()

    @Synchronized
    fun activate(masterCard: MasterCard) {
        this.masterCard = masterCard
        // Checks only that the hardware exists, not that NFC or Bluetooth is switched on.
        if (NfcAdapter.getDefaultAdapter(context) != null) connections += ConnectionType.NFC
        if (context.getSystemService(BluetoothManager::class.java)?.adapter != null) {
            connections += ConnectionType.BLE
        }
    }

    @Synchronized
    fun disableConnections(types: List<ConnectionType>) {
        // Only another activate adds removed types back.
        connections -= types.toSet()
    }

    @Synchronized
    fun enabledConnections(): Set<ConnectionType> = connections.toSet()
}
