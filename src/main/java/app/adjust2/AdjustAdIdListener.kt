/*
 * Receives the Adjust advertising id once the SDK has read it. Both paths log the result and
 * record an analytics event. A non-empty id also becomes the Firebase user id and is passed to
 * each observer in AdIdObservers.observers. onFinished is invoked once on either path, after the
 * observers.
 */
package app.adjust2

import android.app.Application
import app.adjust.AdIdObservers
import app.analytics.Analytics
import app.binding.BindingFactory
import app.hooks.Logger2
import app.splash.InitCallback
import com.adjust.sdk.OnAdidReadListener
import com.google.firebase.analytics.FirebaseAnalytics

internal class AdjustAdIdListener(
    val application: Application,
    val onFinished: InitCallback
) : OnAdidReadListener {
    override fun onAdidRead(adId: String?) {
        // For a null or empty id this logs, invokes onFinished and returns.
        if (adId.isNullOrEmpty()) {
            Logger2.log("ADH_Adjust", "adjust_ad_id is null or empty")
            Analytics.logEvent(application.applicationContext, "adjust_init_ready_no_id")
            onFinished.invoke()
            return
        }

        Logger2.log("ADH_Adjust", "adjust_ad_id: $adId")
        Analytics.logEvent(application.applicationContext, "adjust_init_ready_id")
        FirebaseAnalytics.getInstance(application.applicationContext).setUserId(adId)

        val adIdObservers = AdIdObservers.observers
        // Every observer must be a BindingFactory, because the cast throws otherwise. If a cast or
        // an observer throws, the loop stops and onFinished is not reached.
        for (listener in adIdObservers) {
            if (adId.isNotEmpty()) {
                (listener as BindingFactory).invoke(adId)
            }
        }

        onFinished.invoke()
    }
}
