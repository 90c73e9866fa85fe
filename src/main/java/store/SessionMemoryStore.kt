/*
 * Keeps one SensitiveData in a volatile field, so a store on one thread is seen by reads on
 * others. load throws until store is called and again after clear.
 */
package store

import de.ixnora.android.service.model.SensitiveData

/**
 * Holds the sensitive data of the running session in memory only; it is gone with the process.
 */
class SessionMemoryStore {
    @Volatile
    private var data: SensitiveData? = null

    fun store(sensitiveData: SensitiveData) {
        data = sensitiveData
    }

    fun load(): SensitiveData = data ?: throw IllegalStateException("No session stored")

    fun hasSession(): Boolean = data != null

    fun clear() {
        data = null
    }
}
