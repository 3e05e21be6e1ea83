package base

import android.app.Application
import android.net.ConnectivityManager
import app.hooks.ConnectivityCallback
import app.hooks.ConnectivityState
import app.preference.defaults.AppHolder
import app.lifecycle.ActivityLifecycleListener
import app.lifecycle.ActivityTracker

/**
 * The application base: it gives [ActivityTracker] and [AppHolder] the application context, keeps
 * the current activity up to date through the lifecycle callbacks and follows the network state.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ActivityTracker.appContext = applicationContext
        registerActivityLifecycleCallbacks(ActivityLifecycleListener(0))
        AppHolder.context = applicationContext
        // Network changes update ConnectivityState and tell its listeners.
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        ConnectivityState.connectivityManager = connectivityManager
        ConnectivityState.callback = ConnectivityCallback()
        connectivityManager.registerDefaultNetworkCallback(ConnectivityState.callback)
    }
}
