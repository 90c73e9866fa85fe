/*
 * Keeps one timer that stops and restarts the shared SafeBluetoothScanner every 25 minutes between
 * start and stop.
 */
package scanning

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Android ends a BLE scan that runs too long; while started, this restarts the scanner at a fixed
 * period.
 */
class RestartScannerInteractor(private val scanner: SafeBluetoothScanner) {
    private var restarts: Disposable? = null

    @Synchronized
    fun start() {
        restarts?.dispose()
        // interval first fires after a full period, so start itself does not touch the scanner.
        // Disposing the old timer first means repeated starts still leave only one timer.
        restarts = Observable.interval(RESTART_PERIOD_MINUTES, TimeUnit.MINUTES)
            .subscribe {
                scanner.stop()
                scanner.start()
            }
    }

    @Synchronized
    fun stop() {
        restarts?.dispose()
        restarts = null
    }

    private companion object {
        const val RESTART_PERIOD_MINUTES = 25L
    }
}
