package ads.interstitial

import app.dispatch2.TaskRunnable
import app.lifecycle.ActivityTracker
import app.ui.CallbackAdapter
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.github.cyvirel.core.interstitial.CommonBaseInters
import com.google.android.ump.ConsentInformation
import config.RemoteConfig
import consent.ConsentCallbacks
import consent.GoogleConsentResult
import interstitial.LoadListener
import interstitial.LoadedState

/**
 * Kind picks the task:
 * - 0: runs an interstitial event (a = the CommonBaseInters, b = the AdEventSet): a load event loads
 *   the ad (with the timeout its LoadEvents names), a show event shows the loaded ad;
 * - 13: a = the updated ConsentInformation, b = the consent check callback: reports the status;
 * - 14: a = the updated ConsentInformation, b = the consent show callback: loads and shows the
 *   consent form when one is required, else stores the status and reports idle.
 */
class TaskLambda(val kind: Int, val a: Any? = null, val b: Any? = null) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> runEvent(a as CommonBaseInters<*, *>, b as AdEventSet)
            13 -> {
                val info = a as ConsentInformation
                @Suppress("UNCHECKED_CAST")
                val callback = b as (Any?) -> Any?
                callback(GoogleConsentResult(isRequired = info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED, canRequestAds = info.canRequestAds()))
            }
            14 -> {
                val info = a as ConsentInformation
                val callback = b as CallbackAdapter
                if (info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    ActivityTracker.runWithActivity(ConsentCallbacks(callback, 2))
                } else {
                    ConsentCallbacks(callback, 0).invoke(GoogleConsentResult(isRequired = false, canRequestAds = info.canRequestAds()))
                }
            }
        }
    }

    private fun runEvent(inters: CommonBaseInters<*, *>, event: AdEventSet) {
        if (!inters.canShowAd()) {
            if (inters.isReady()) {
                inters.setState(LoadedState(0L))
                return
            }
            val step = when (inters.getType()) {
                AdType.APP_OPEN -> 1
                AdType.INTERS -> 2
                AdType.REWARDED -> 3
            }
            inters.registerAndRun(TaskRunnable(inters, step))
            val timeoutKey = (event as? LoadEvents)?.timeoutKey
            if (timeoutKey != null) {
                val seconds = RemoteConfig.getInstance().getLong(timeoutKey)
                if (seconds > 0) {
                    inters.listener?.cancel()
                    inters.listener = LoadListener(inters, seconds * 1000) { inters.onError(null, timeoutKey) }
                }
            }
        } else {
            when (val ad = inters.adObject) {
                is MaxInterstitialAd -> ad.showAd(inters.activity)
                is MaxAppOpenAd -> ad.showAd(inters.activity)
                is MaxRewardedAd -> ad.showAd(inters.activity)
            }
        }
    }
}
