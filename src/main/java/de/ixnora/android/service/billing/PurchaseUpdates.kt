/*
 * The Unit carries nothing, so subscribers must read the purchases again.
 */
package de.ixnora.android.service.billing

import io.reactivex.rxjava3.core.Observable

/**
 * Emits each time the app store reports a change of the purchases.
 */
interface PurchaseUpdates {
    fun observe(): Observable<Unit>
}
