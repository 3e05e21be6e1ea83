package app.applovin

import app.binding.BindingFactory
import app.hooks.Logger2
import com.applovin.sdk.AppLovinSdk

/**
 * Mode 0 hands the Adjust id to AppLovin as user identifier;
 * any other mode opens the mediation debugger once the SDK is initialized.
 */
class AppLovinAction(
    val host: AppLovinManager,
    val mode: Int
) : BindingFactory {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            // Mode 0 needs a String; a null value throws here.
            val adid = value as String
            Logger2.log("ADH_AppLovinManager", "applovin sent adjustId")
            AppLovinSdk.getInstance(host.context).settings.setUserIdentifier(adid)
            Unit
        }
        else -> {
            // Before the SDK finishes initializing this does nothing at all.
            AppLovinSdk.getInstance(host.context)?.let {
                if (it.isInitialized) it.showMediationDebugger()
            }
            Unit
        }
    }
}
