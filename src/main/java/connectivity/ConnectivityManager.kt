/*
 * Reads the active network's capabilities on each call. A missing system service, no active
 * network or no capabilities all give false.
 */
package connectivity

import android.content.Context
import android.net.NetworkCapabilities

/** Whether the phone has an internet connection now. */
class ConnectivityManager(private val context: Context) {

    fun isOnline(): Boolean {
        // Fully qualified because this class shares the platform manager's simple name.
        val manager = context.getSystemService(android.net.ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
