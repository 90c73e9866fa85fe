/*
 * Binds the BLE scanner and the BLE lock protocol as singletons. The protocol gets the connection
 * timing below and a failure callback that only logs a warning with the reason and status.
 */
package de.ixnora.android.di

import de.ixnora.android.device.ble.BleDomDeviceProtocol
import logging.LoggingSettings
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import scanning.BleScanner
import timber.log.Timber

/**
 * Times are in milliseconds; the connect timeout is an Int and the request timeout a Long,
 * matching the protocol's parameters.
 */
private const val CONNECT_TIMEOUT_MS = 10_000
private const val CONNECT_RETRIES = 2
private const val REQUEST_TIMEOUT_MS = 5_000L

/** Lock communication, device models and firmware. */
val deviceModule = Kodein.Module("device") {
    bind<LoggingSettings>() with singleton { LoggingSettings(instance()) }
    bind<BleScanner>() with singleton { BleScanner(instance()) }
    bind<BleDomDeviceProtocol>() with singleton {
        BleDomDeviceProtocol(
            instance(),
            instance(),
            CONNECT_TIMEOUT_MS,
            CONNECT_RETRIES,
            REQUEST_TIMEOUT_MS,
            { reason, status -> Timber.w("BLE failure %s (%s)", reason, status) },
            instance(),
        )
    }
}
