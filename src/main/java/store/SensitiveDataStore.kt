/*
 * Serialises SensitiveData with Gson under its master card uid, so saving for a uid that is
 * already stored replaces the old entry.
 */
package store

import android.content.Context
import com.google.gson.Gson
import de.ixnora.android.service.model.SensitiveData

/**
 * Keeps the sensitive data of each master card in the app's private SharedPreferences, one JSON
 * entry per card uid.
 */
class SensitiveDataStore(context: Context) {
    private val preferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun find(uid: String): SensitiveData? =
        preferences.getString(uid, null)?.let { gson.fromJson(it, SensitiveData::class.java) }

    /**
     * Decodes every String value in the file, in no set order; values of any other type are
     * skipped.
     */
    fun all(): List<SensitiveData> =
        preferences.all.values.filterIsInstance<String>()
            .map { gson.fromJson(it, SensitiveData::class.java) }

    fun save(data: SensitiveData) {
        // apply writes to disk asynchronously, while the in-memory preferences see the change at
        // once.
        preferences.edit().putString(data.masterCard.uid, gson.toJson(data)).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "sensitive_data"
    }
}
