package app.hooks

import android.net.ConnectivityManager
import android.net.Network

/**
 * The network callback kept in [ConnectivityState.callback]: on a change it stores the new state
 * and posts [ConnectivityToastRunnable], which tells the listeners and warns when offline.
 */
class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = update(true)

    override fun onLost(network: Network) = update(false)

    private fun update(connected: Boolean) {
        if (ConnectivityState.connected == connected) return
        ConnectivityState.connected = connected
        ConnectivityState.mainHandler.post(ConnectivityToastRunnable(connected))
    }
}
