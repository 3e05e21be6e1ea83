/*
 * Follow-up step run after SDK init. Type 0 sets up and starts the splash ad, and any other type
 * only moves progress to 60 to 70. For type 0, the ad object is an AppStateStore on the
 * interstitial zone when x_2.I() returns 1, and an AppOpenStore on the app-open zone otherwise.
 * Both use the app_open_enabled switch. The ad is used only when the AdsConfig showS1 flag is set;
 * otherwise the splash navigates straight on.
 */
package app.splash

import app.selnodex.CallbackDispatcher as AdResultCallback
import app.applovin.AppOpenStore as AppOpenAds
import app.applovin.AppStateStore
import ads.interstitial.LoadEvents
import ads.interstitial.IntersLoadConfig
import app.step.AppFlowStep
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.facebook.internal.x_2
import com.github.cyvirel.core.interstitial.CommonBaseInters

/**
 * Loads splash ad, or advances splash progress
 */
internal class SplashAdLoader(
    private val type: Int,
    private val activity: SplashActivity
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                val flowStep = AppFlowStep.SPLASH
                // The ad object is built before the showS1 check, so it is created even on the
                // navigate path.
                val interstitialAd: CommonBaseInters<*, *> =
                    when (x_2.I()) {
                        1 -> {
                            AppStateStore(activity).also {
                                it.config = IntersLoadConfig(
                                    idKey = "app_applovin_inters_zone_id",
                                    enableKey = "app_open_enabled"
                                )
                                it.placement = "inters_splash"
                            }
                        }

                        else -> {
                            AppOpenAds(activity).also {
                                it.config = IntersLoadConfig(
                                    idKey = "app_applovin_open_zone_id",
                                    enableKey = "app_open_enabled"
                                )
                                it.placement = "app_open"
                            }
                        }
                    }
                // The cast expects _appType to be an AdsConfig; any other type throws
                // ClassCastException here.
                if ((activity._appType as AdsConfig).showS1) {
                    // Update last timestamp before showing splash ad
                    activity.lastTimestamp = System.currentTimeMillis()
                    interstitialAd.also {
                        // Store interstitial ad reference
                        activity.interstitialAd = it
                        // The load is given event names for loading, failure, display and
                        // dismissal, the timeout_splash key, and an AdResultCallback on the
                        // activity that receives the result.
                        it.dispatchEvent(
                            LoadEvents(
                                eventLoaded = "splash_ad_loaded",
                                eventFailed = "splash_ad_error",
                                eventDisplayed = "splash_ad_displayed",
                                eventDismissed = "splash_ad_dismissed",
                                timeoutKey = "timeout_splash"
                            ),
                            AdResultCallback(activity, 9)
                        )
                        SplashActivity.logSplash("Loading interstitials")
                        // Progress continues from its current value toward 80 at the short delay
                        // while the ad loads, so the bar does not jump back.
                        activity.startInitCoroutine(
                            activity.counter,
                            80,
                            activity.shortDelayMs
                        )
                    }
                } else {
                    // go to main screen
                    activity.navigateNext()
                }
            }

            else -> {
                // AdjustInitCoroutine reaches this branch with type 1, after Adjust init finishes
                // or fails.
                activity.startInitCoroutine(
                    60,
                    70,
                    200L
                )
            }
        }
    }
}
