/*
 * Turns platform network callbacks into an RxJava stream. Each subscription first emits the
 * current state and then registers its own callback, which is unregistered when the subscription
 * is disposed.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.rxjava3.core.Observable

sealed class State

object Connected : State()

object Disconnected : State()

/** Emits the network state now and on every change. */
class ConnectivityObserver(private val context: Context) {

    fun observe(): Observable<State> = Observable.create { emitter ->
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Any network becoming available emits Connected, without checking whether it has
            // internet.
            override fun onAvailable(network: Network) = emitter.onNext(Connected)
            // On a loss the active network is checked again, since another network may still be
            // up; repeated values are not filtered out.
            override fun onLost(network: Network) = emitter.onNext(current(manager))
        }
        emitter.onNext(current(manager))
        manager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        emitter.setCancellable { manager.unregisterNetworkCallback(callback) }
    }

    private fun current(manager: ConnectivityManager): State {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        return if (connected) Connected else Disconnected
    }
}
