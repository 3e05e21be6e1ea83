/*
 * Adapts one wrapped callback to the differing results of ad, consent and rate-dialog flows,
 * choosing its behavior from the integer kind given at construction. Most kinds cast the incoming
 * value, optionally read or update shared state, and hand a result to the callback; only kind 0
 * returns the callback's result instead of Unit. Kinds 5 and 8 chain by wrapping the same callback
 * in a fresh adapter of kind 6 or 9 and passing it to an activity tracker or an interstitial
 * action. Shared state includes EventBus.set under EventBus.lock, preference-backed consent and
 * rating values, and the lazily created RemoteConfig instance.
 */
package app.ui

import android.app.Activity
import android.content.SharedPreferences
import android.support.v4.media.session.AppOpenState
import androidx.core.content.edit
import app.ads.InterstitialShowAction
import app.config.RemoteConfig
import app.dialogs.RateDialog as DialogRateDialog
import app.hooks.Logger2
import app.lifecycle.ActivityTracker
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.LongDefault
import app.preference.defaults.PreferenceType
import app.premium.PremiumState
import app.ratedialog.RateDialog
import app.state.AppGlobals
import ads.interstitial.InterstitialDismissed
import ads.interstitial.InterstitialEvent
import ads.interstitial.InterstitialShown
import com.github.cyvirel.utils.setting.ConsentShowResult
import com.google.android.ump.FormError
import com.unity3d.ads.core.data.datasource.SelnodexProfileCallback
import consent.CheckErrorResult
import consent.ConsentCheckCallback
import consent.ConsentUtils
import consent.GoogleConsentResult

/**
 * kind picks the branch in invoke; any value other than 0 to 8 falls into the final branch, which
 * reposts a Boolean through AppGlobals.handler.
 */
class CallbackAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // The callback turns the set into a SetUpdate. Its newSet is merged into the
                // shared EventBus.set while EventBus.lock is held, so the read and reassignment
                // happen as one step for code using the same lock. The SetUpdate is then returned
                // to the caller.
                val result = callback(p0 as ImmutableLongSet) as SetUpdate
                synchronized(EventBus.lock) {
                    EventBus.set = EventBus.set + result.newSet
                }
                return result
            }
            1 -> {
                val event = p0 as InterstitialEvent

                // Only shown and dismissed events reach the callback, as true for shown and false
                // for dismissed; other interstitial events are ignored.
                val isShown = event is InterstitialShown

                if (isShown || event is InterstitialDismissed) {
                    callback(isShown)
                }
            }
            2 -> {
                val error = p0 as FormError
                Logger2.log("ADH_ConsentUtils", "google consent: requestConsentInfoUpdate failed: ${error.message}")
                // A FormError without a message is still reported with the fallback text, so the
                // caller always receives a CheckErrorResult.
                val result = CheckErrorResult(error.message ?: "Unknown error")
                callback(result)
            }
            3 -> {
                val result = p0 as ConsentShowResult
                callback(result)
            }
            4 -> {
                val activity = p0 as Activity

                // Premium users skip UMP entirely and get a fixed result that allows ads without
                // requiring consent.
                if (PremiumState.isPremium()) {
                    Logger2.log(
                        "ADH_ConsentUtils",
                        "UMP consent check success: isRequired=false, canRequestAds=true"
                    )
                    val result = GoogleConsentResult(isRequired = false, canRequestAds = true)
                    callback(result)
                } else {
                    val lastCheckTime = (AppHolder.get(
                        "last_consent_check_time",
                        LongDefault(),
                        PreferenceType
                    ) as Number).toLong()

                    val currentTime = System.currentTimeMillis()
                    val timeSinceLastCheck = currentTime - lastCheckTime
                    val twentyFourHoursInMs = 24 * 60 * 60 * 1000L
                    // A UMP check runs when a full day has passed or the stored time is 0. For
                    // example, a check 20 hours ago gives 72,000,000 ms, which is below
                    // 86,400,000, so the cached values are used.
                    val shouldCheck = timeSinceLastCheck >= twentyFourHoursInMs || lastCheckTime == 0L

                    if (shouldCheck) {
                        Logger2.log(
                            "ADH_ConsentUtils",
                            "Checking consent status with UMP (24 hours passed or first check)"
                        )

                        // The current time is handed to ConsentCheckCallback together with the
                        // caller's callback, so the live check reports to the same callback.
                        ConsentUtils.checkConsent(
                            activity,
                            ConsentCheckCallback(currentTime, callback)
                        )
                    } else {
                        // The cached flags are read with false passed as the default for
                        // is_required_consent and true for is_can_request_ads.
                        val cachedIsRequired = AppHolder.get(
                            "is_required_consent",
                            BooleanDefault(false),
                            PreferenceType
                        ) as Boolean

                        val cachedCanRequestAds = AppHolder.get(
                            "is_can_request_ads",
                            BooleanDefault(true),
                            PreferenceType
                        ) as Boolean

                        // Hours remaining use integer division and round down: with 20 hours
                        // elapsed, 14,400,000 ms remain, which is logged as 4.
                        Logger2.log(
                            "ADH_ConsentUtils",
                            "isRequired: ${cachedIsRequired} canRequestAds: ${cachedCanRequestAds} (using cached value, ${(twentyFourHoursInMs - timeSinceLastCheck) / (60 * 60 * 1000)} hours remaining until next UMP check)"
                        )

                        val result = GoogleConsentResult(
                            isRequired = cachedIsRequired,
                            canRequestAds = cachedCanRequestAds
                        )

                        callback(result)
                    }
                }
            }
            5 -> {
                // Defers the rate-dialog logic until ActivityTracker supplies an Activity, then
                // runs it as kind 6 with the same callback.
                ActivityTracker.runWithActivity(
                    CallbackAdapter(
                        kind = 6,
                        callback = callback
                    )
                )
            }
            6 -> {
                val activity = p0 as Activity

                // The dialog's listener forwards its result to the wrapped callback.
                val dialog: DialogRateDialog = DialogRateDialog(
                    activity,
                    SelnodexProfileCallback { callback(it) }
                )

                val baseDialog = dialog

                val prefs = baseDialog.preferences.sharedPreferences as SharedPreferences

                // Every pass through this branch increments RATE_CLICK_COUNT before the show
                // decision, so the count read back below includes this call.
                val clicks = prefs.getInt("RATE_CLICK_COUNT", 0)
                prefs.edit {
                    putInt("RATE_CLICK_COUNT", clicks + 1)
                }

                if (RemoteConfig.instance == null) {
                    // RemoteConfig is created on first use and reused through the shared instance
                    // afterwards.
                    RemoteConfig.instance = RemoteConfig(6)
                }
                val remoteConfig = RemoteConfig.instance!!
                val frequency = remoteConfig.getLong("rate_dialog_frequency")
                // A missing or non-positive remote frequency falls back to 15.
                val rateFrequency = if (frequency > 0L) frequency.toInt() else 15

                val currentClickCount = prefs.getInt("RATE_CLICK_COUNT", 0)
                val givenRating = prefs.getInt("RATE_GIVEN_RATE", 0)

                // The dialog shows only while the stored rating is below the dialog's minimum star
                // value and the count sits 2 past a multiple of the frequency. With a frequency of
                // 15, that means counts 2, 17, 32 and so on.
                if (dialog.minRateStar > givenRating &&
                    currentClickCount % rateFrequency == 2) {

                    AppOpenState.showAppOpen = true
                    baseDialog.show()
                } else {
                    // When no dialog is shown, the dismiss listener's handler is called directly
                    // with true, so the caller still gets a result.
                    baseDialog.dismissListener
                        ?.resultHandler(true)
                }
            }
            7 -> {
                callback(p0 as Boolean)
            }
            8 -> {
                val activity = p0 as Activity

                // When an InterstitialShowAction is configured, its outcome is routed through a
                // kind 9 adapter, which reposts the Boolean via AppGlobals.handler. Without one,
                // the callback gets false at once.
                val action: InterstitialShowAction? = AppGlobals.appConfig

                if (action != null) {
                    action.invoke(
                        activity,
                        null,
                        CallbackAdapter(9, callback)
                    )
                } else {
                    callback(false)
                }
            }
            else -> {
                // This branch is reached for kind 9 and any other unlisted kind. The Boolean is
                // delivered by a post to AppGlobals.handler, not within this call.
                val value = p0 as Boolean

                val handler = AppGlobals.handler

                handler.post {
                    callback(value)
                }
            }
        }

        // Every branch except kind 0 ends here and returns Unit.
        return Unit
    }
}
