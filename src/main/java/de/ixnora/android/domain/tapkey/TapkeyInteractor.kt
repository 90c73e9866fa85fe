/*
 * Checks TapkeyStore on each call, with no cached answer, so the result follows the store's values
 * as they change.
 */
package de.ixnora.android.domain.tapkey

import de.ixnora.android.service.tapkey.TapkeyStore

/** The Tapkey side of the session: a session is active while a token and an owner account are known. */
class TapkeyInteractor(private val tapkeyStore: TapkeyStore) {

    fun isTapkeySessionActive(): Boolean = tapkeyStore.accessToken != null && tapkeyStore.ownerAccountId != null
}
