/*
 * Stores one voucher string under a fixed key. Each save overwrites it, and voucher returns null
 * until the first save.
 */
package store

import android.content.Context

/**
 * Keeps the voucher redeemed last.
 */
class VoucherStore(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun save(voucher: String) {
        preferences.edit().putString(KEY_VOUCHER, voucher).apply()
    }

    fun voucher(): String? = preferences.getString(KEY_VOUCHER, null)

    private companion object {
        const val PREFERENCES_NAME = "voucher"
        const val KEY_VOUCHER = "voucher"
    }
}
