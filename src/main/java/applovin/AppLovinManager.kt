package applovin

import android.app.Activity
import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

/** Starts the AppLovin MAX SDK for the splash and reports completion to the start-up callback. */
class AppLovinManager(activity: Activity) {

    val context: Context = activity.applicationContext

    /** Whether this manager has brought the SDK up; each splash makes its own and initializes (the SDK answers again). */
    var isInitialized: Boolean = false
        private set

    /** Initializes the SDK with the given configuration; callback runs once it is ready. */
    fun initialize(configuration: AppLovinSdkInitializationConfiguration, callback: () -> Unit) {
        AppLovinSdk.getInstance(context).initialize(configuration) {
            isInitialized = true
            callback()
        }
    }
}
