package app.callbacks

import app.applovin.AppLovinManager
import app.splash.InitCallback
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/** Reports the end of the AppLovin SDK's initialization to the splash's start-up callback. */
internal class CallbackDispatcher(
    val kind: Int,
    val owner: AppLovinManager,
    private val callback: InitCallback
) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        callback()
    }
}
