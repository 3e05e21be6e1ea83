package base

import android.app.Application
import android.net.ConnectivityManager
import app.hooks.ConnectivityCallback
import app.hooks.ConnectivityState
import app.preference.defaults.AppHolder
import app.lifecycle.ActivityLifecycleListener
import app.lifecycle.ActivityTracker
import androidx.work.Configuration
import com.github.cyvirel.utils.black_screen.CrashBlackScreen

/**
 * The application base: it gives [ActivityTracker] and [AppHolder] the application context, keeps
 * the current activity up to date through the lifecycle callbacks and follows the network state.
 */
open class BaseApplication : Application(), Configuration.Provider {
    /** WorkManager (crash reports, result downloads) starts on first use with its default settings. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        ActivityTracker.appContext = applicationContext
        registerActivityLifecycleCallbacks(ActivityLifecycleListener(0))
        AppHolder.context = applicationContext
        // An uncaught crash opens the crash screen and queues its report.
        CrashBlackScreen.init(this)
        // Network changes update ConnectivityState and tell its listeners.
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        ConnectivityState.connectivityManager = connectivityManager
        ConnectivityState.callback = ConnectivityCallback()
        connectivityManager.registerDefaultNetworkCallback(ConnectivityState.callback)
    }
}
