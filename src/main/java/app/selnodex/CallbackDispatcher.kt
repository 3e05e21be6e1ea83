/*
 * Routes a single-argument callback to one of eleven behaviours chosen by dispatchType, casting
 * both the stored target and the argument to the types that branch expects. Cases 2 and 4 return
 * what the target's call or map returns, case 6 returns what CommonExitDialog.onExitState returns
 * and case 7 returns the matchesService result. Every other case returns Unit. A target or
 * argument of the wrong type makes the cast throw.
 */
package app.selnodex

import interstitial.DismissedState as InterstitialDismissed
import interstitial.FailedState as InterstitialFailed
import interstitial.LoadedState as InterstitialLoaded
import interstitial.InterstitialState
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import callback.BindingFactory
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import com.github.cyvirel.base.dialog.CommonExitDialog
import com.github.cyvirel.base.onboarding.OnboardingCallback
import com.github.cyvirel.utils.service.MessagingServiceRegistry
import com.github.cyvirel.utils.setting.ConsentCheckResult
import com.google.firebase.messaging.FirebaseMessagingService
import app.splash.ConfigBase
import app.hooks.Logger2
import app.settings.SettingsCallback
import database.AppConfig
import database.ConfigMapper
import database.DbHolder
import kotlinx.coroutines.launch
import consent.GoogleConsentResult
import queries.DbCallable
import splash.SplashRunnable
import app.db.SqlDatabase
import startup.ConfigCoroutine
import java.util.ArrayList
import paywall.PaywallEvent

// dispatchType selects which callback body runs for the given target.
class CallbackDispatcher(
    private val target : Any,
    private val dispatchType : Int
) : BindingFactory {

    /**
     * p1 is cast with as in every branch but case 2, which ignores it, so a null argument fails in
     * any branch that casts it to a non-null type.
     */
    override fun invoke(p1: Any?): Any {
        val defaultReturn = Unit
        return when (dispatchType) {
            // PaywallViewDialog builds CallbackDispatcher(this, 0), so each PaywallEvent sent by
            // its PaywallEventListener ends up in handleEvent here.
            0 -> {
                (target as PaywallViewDialog).handleEvent(p1 as PaywallEvent)
                defaultReturn
            }
            // ArrayList keeps duplicates, so the same string passed twice is stored twice.
            1 -> {
                (target as ArrayList<String>).add(p1 as String)
                defaultReturn
            }
            2 -> {
                (target as DbCallable).call()
            }
            3 -> {
                (target as DbHolder).db = p1 as SqlDatabase
                defaultReturn
            }
            4 -> {
                (target as ConfigMapper).map(p1 as AppConfig)
            }
            5 -> {
                val config = target as ConfigBase
                if (p1 as Boolean) {
                    // Only a true argument starts ConfigCoroutine; false leaves the config
                    // untouched. It runs in the process-wide lifecycle scope, so it is not tied to
                    // any single activity's lifecycle.
                    ProcessLifecycleOwner.get().lifecycleScope.launch(block = ConfigCoroutine(config, null))
                }
                defaultReturn
            }
            6 -> {
                CommonExitDialog.onExitState(
                    target as CommonExitDialog<*>,
                    p1 as InterstitialState
                )
            }
            7 -> {
                MessagingServiceRegistry.matchesService(target as FirebaseMessagingService, p1 as FirebaseMessagingService)
            }
            8 -> {
                val settings = target as SettingsCallback
                val result = p1 as ConsentCheckResult
                // Only a GoogleConsentResult carries a consent flag; any other ConsentCheckResult
                // reaches the settings callback as false.
                if (result is GoogleConsentResult) {
                    settings.invoke(result.consent)
                } else {
                    settings.invoke(false)
                }
                defaultReturn
            }
            9 -> {
                val activity = target as SplashActivity
                when (val state = p1 as InterstitialState) {
                    is InterstitialLoaded -> {
                        // navigated guards against moving on a second time when the ad loads after
                        // the splash has already left.
                        if (!activity.navigated) {
                            SplashActivity.logSplash("Interstitial ad loaded successfully")
                            // Example: lastTimestamp 1000 and a current time of 3500 log 2500 ms.
                            val elapsed = System.currentTimeMillis() - activity.lastTimestamp
                            SplashActivity.logSplash("Interstitial ad loaded in $elapsed ms")
                            // Clearing every callback and message on timeoutHandler means nothing
                            // already queued there runs once the ad has loaded.
                            activity.timeoutHandler.removeCallbacksAndMessages(null)
                            activity.startInitCoroutine(activity.counter, 100, 300L)
                            // SplashRunnable with code 1 runs on the main thread after 300 ms, the
                            // same delay passed to startInitCoroutine just above.
                            Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(activity, 1), 300L)
                        }
                    }
                    is InterstitialDismissed, is InterstitialFailed -> {
                        // When the user left the app (the ad's activity is in the background),
                        // nothing navigates here.
                        if (state is InterstitialDismissed && activity.interstitialAd?.ready == true) {
                            Logger2.debug("ADH_Inters", "waiting user to come back")
                        } else {
                            // Reached by any failed state, and by a dismissed state whose ad is
                            // missing or not ready; the init coroutine gets a 200 ms delay here
                            // instead of 300 ms.
                            activity.startInitCoroutine(activity.counter, 100, 200L)
                            SplashActivity.logSplash("Interstitials dismissed, proceeding to next activity")
                            activity.navigateNext()
                        }
                    }
                    else -> {}
                }
                defaultReturn
            }
            else -> {
                (target as OnboardingCallback).invoke(p1 as Boolean)
                defaultReturn
            }
        }
    }
}
