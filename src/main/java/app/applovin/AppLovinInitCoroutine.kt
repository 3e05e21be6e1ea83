/*
 * Initializes the AppLovin SDK from a suspend function. In debuggable builds, unless the
 * real-id-testing preference is set, it fetches this device's advertising id on the IO dispatcher
 * and registers it as the only test device on the builder. The builder is then built and passed to
 * initialize, with a CallbackDispatcher (mode 24) built from owner and callback as the completion
 * listener.
 */
package app.applovin

import android.content.Context
import android.content.pm.ApplicationInfo
import app.callbacks.CallbackDispatcher
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import app.splash.InitCallback
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun initAppLovin(
    owner: AppLovinManager,
    builder: AppLovinSdkInitializationConfiguration.Builder,
    callback: InitCallback
) {
    val context: Context = owner.context
    // Tests the FLAG_DEBUGGABLE bit of the application flags, so release builds skip the
    // preference read and the test-device step.
    val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    // The preference is only read in debuggable builds.
    val realIdTesting = isDebug && AppHolder.read(
        "ads_real_id_testing", BooleanDefault(false), PreferenceType.BOOLEAN
    ) as Boolean

    // Debuggable builds register this device as a test device unless real-id testing is on.
    if (isDebug && !realIdTesting) {
        val advertisingId = withContext(Dispatchers.IO) {
            fetchAdvertisingId(owner)
        }
        // A null id leaves the test-device list unset, and initialization still goes ahead.
        if (advertisingId != null) {
            builder.setTestDeviceAdvertisingIds(Collections.singletonList(advertisingId))
        }
    }

    // build() must come after the test-device step, or the id would not be part of the
    // configuration.
    AppLovinSdk.getInstance(context).initialize(builder.build(), CallbackDispatcher(24, owner, callback))
}
