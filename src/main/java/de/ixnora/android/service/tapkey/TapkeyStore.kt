/*
 * Wraps one private SharedPreferences file with three typed properties. Every get reads the file,
 * and every set writes through apply, which returns before the write reaches disk. Assigning null
 * to a string property removes its entry, so it reads back as null.
 */
package de.ixnora.android.service.tapkey

import android.content.Context

/**
 * The Tapkey session (access token and owner account) and the last known grants limit, kept in
 * SharedPreferences. The session side sets the token and owner on Tapkey login and clears them on
 * logout.
 */
class TapkeyStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var accessToken: String?
        get() = preferences.getString(KEY_ACCESS_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_ACCESS_TOKEN, value).apply()

    var ownerAccountId: String?
        get() = preferences.getString(KEY_OWNER_ACCOUNT_ID, null)
        set(value) = preferences.edit().putString(KEY_OWNER_ACCOUNT_ID, value).apply()

    /** The sum of the owner's grants limits as last read from Tapkey; 0 until read. */
    var grantsLimit: Int
        get() = preferences.getInt(KEY_GRANTS_LIMIT, 0)
        set(value) = preferences.edit().putInt(KEY_GRANTS_LIMIT, value).apply()

    /**
     * Removes all three keys, including grantsLimit, which then reads 0 again.
     */
    fun clear() = preferences.edit().clear().apply()

    private companion object {
        const val PREFERENCES_NAME = "tapkey_store"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_OWNER_ACCOUNT_ID = "owner_account_id"
        const val KEY_GRANTS_LIMIT = "grants_limit"
    }
}
