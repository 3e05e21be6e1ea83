/*
 * Starts the paywall SDK once the device is online and reports the outcome through the listener
 * passed to init. When offline, it logs and registers a SwitchLambda with ConnectivityState
 * instead. When online, it reads viewConfig and customerUserId from the manager state, activates
 * the SDK and asks for the profile, and it also requests Adjust and Firebase identifiers.
 */
package app.selnodex

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.dialogs.DispatchLambda
import app.detail2.SwitchLambda
import app.hooks.ConnectivityState
import app.hooks.Logger2
import app.listeners.CallbackLambda
import app.paywall.Failed
import app.paywall.InitEvent
import app.paywall.Started
import com.selnodex.models.SelnodexConfig
import com.obverex.photoeditor.apps.CartoonifyApp
import com.github.selnodex.data.SelnodexViewConfig
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

object SelnodexHelper {

    fun init(application: CartoonifyApp, listener: CallbackLambda) {
        val context: Context = application.applicationContext

        if (!ConnectivityState.isConnected()) {
            Log.e(
                "ADH_SelnodexHelper", "initSelnodex: No internet connection, skipping Selnodex initialization", null
            )
            // The pendingInitCallback check stops repeated offline calls from registering more
            // than one connectivity listener.
            if (pendingInitCallback == null) {
                // The listener gets the ref so it can reach itself once registered
                val ref = Ref.ObjectRef<SwitchLambda>()
                ref.element =
                    SwitchLambda(ref, application, 3, listener)
                pendingInitCallback = ref.element
                ConnectivityState.addListener(ref.element)
            }
            return
        }

        // The listener is wrapped in this DispatchLambda, which gets FALSE straight away when the
        // config is unusable.
        var callback = DispatchLambda(listener, 27)

        val config: SelnodexViewConfig? = viewConfig
        val publicKey: String? = config?.publicSdkKey
        if (config == null || publicKey.isNullOrBlank()) {
            Logger2.warn(
                "ADH_SelnodexManager", "SelnodexViewConfig is not set or publicSdkKey is empty. Call SelnodexHelper.init(...) with a valid config before activate()."
            )
            logEvent(InitEvent(Failed("selnodex_config_not_set")), null)
            callback.invoke(java.lang.Boolean.FALSE)
        } else {
            logEvent(InitEvent(Started), null)
            val apiKeyValue: String = publicKey!!
            // SDK log lines are forwarded to Logger2 only in debuggable builds.
            if ((application.getApplicationInfo().flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                com.selnodex.Selnodex.setLogHandler(SelnodexCallbackHandler(4))
            }
            // Reading customerUserId.value here runs its lazy initializer on first use.
            com.selnodex.Selnodex.activate(
                application, SelnodexConfig.Builder(apiKeyValue).withObserverMode(false)
                    .withCustomerUserId(
                        customerUserId.value
                    ).withIpAddressCollectionDisabled(false).withAdIdCollectionDisabled(
                        false
                    ).build()
            )

            val callback_b = DispatchLambda(callback, 28)

            com.selnodex.Selnodex.getProfile(com.unity3d.ads.core.data.datasource.a_2(callback_b))
        }

        // These identifier requests run whether or not the config check passed, but not on the
        // offline path, which has already returned.
        com.adjust.sdk.Adjust.getAdid(AdidListener())
        com.adjust.sdk.Adjust.getAttribution(AttributionListener())

        val firebase = FirebaseAnalytics.getInstance(context)
        firebase.appInstanceId.addOnSuccessListener(
            CallbackLambda(10)
        ).addOnFailureListener(SelnodexCallbackHandler(2))

        Logger2.debug("ADH_SelnodexHelper", "Selnodex init started")
    }

    var pendingInitCallback: Function1<*, *>? = null
}
