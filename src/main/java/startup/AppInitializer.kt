package startup

import android.content.Context
import android.net.ConnectivityManager
import app.hooks.ConnectivityCallback
import app.hooks.ConnectivityState
import com.obverex.photoeditor.apps.CartoonifyApp

/**
 * The one process-wide start-up step of the application: it starts the network monitor that
 * [ConnectivityState] and its listeners read.
 */
class AppInitializer(val kind: Int) {

    fun start(app: CartoonifyApp?, extra: Any?) {
        if (app == null || ConnectivityState.callback != null) return
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        ConnectivityState.connectivityManager = manager
        ConnectivityState.connected = manager.activeNetwork != null
        val callback = ConnectivityCallback()
        ConnectivityState.callback = callback
        manager.registerDefaultNetworkCallback(callback)
    }

    companion object {
        @JvmStatic
        var instance: AppInitializer? = null
    }
}
