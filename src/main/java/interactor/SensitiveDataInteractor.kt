/*
 * Wraps two stores: card records come from SensitiveDataStore, found by the card's uid or by
 * password, and the backup password comes from the session kept in memory.
 */
package interactor

import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.model.SensitiveData
import de.ixnora.android.service.model.Token
import io.reactivex.rxjava3.core.Maybe
import store.SensitiveDataStore
import store.SessionMemoryStore

/**
 * Reads and writes the sensitive data kept for the master cards. The lookups complete empty when
 * nothing is stored.
 */
class SensitiveDataInteractor(
    private val sensitiveDataStore: SensitiveDataStore,
    private val sessionMemoryStore: SessionMemoryStore
) {
    fun getSensitiveData(request: SensitiveDataRequest): Maybe<SensitiveData> =
        Maybe.fromCallable { sensitiveDataStore.find(request.uid) }

    fun getSensitiveDataByPassword(password: String): Maybe<SensitiveData> =
        Maybe.fromCallable { sensitiveDataStore.all().firstOrNull { it.password == password } }

    fun updateSensitiveData(
        masterCard: MasterCard,
        label: String?,
        flag: Boolean,
        password: String,
        fwuToken: Token?,
        token: Token?,
        extra: String? = null
    ) {
        sensitiveDataStore.save(SensitiveData(masterCard, label, flag, password, fwuToken, token, extra))
    }

    /**
     * The key of the running session's master card: a backup opens only under the card it was
     * made with.
     */
    fun backupPassword(): String = sessionMemoryStore.load().masterCard.key
}
