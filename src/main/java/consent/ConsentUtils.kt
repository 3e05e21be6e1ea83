package consent

import android.app.Activity
import android.os.Handler
import android.os.Looper
import ads.interstitial.TaskLambda
import app.hooks.Logger2
import app.imagegen.detail.ConsentAwareCallback
import app.lifecycle.ActivityTracker
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.PreferenceType
import app.ui.CallbackAdapter
import callbacks.DefaultCallback
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import tc.BindingFactory

object ConsentUtils {

    val parameters: Lazy<ConsentRequestParameters> = lazy(ConsentInitializer(0))

    val consentLazy: Lazy<ConsentRequestParameters>
        get() = parameters

    /** Main-thread handler for the consent flow's fallback callbacks. */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Checks if ads can be requested based on the last known consent status
     * This is a synchronous method that returns the cached consent status
     *
     * @return true if ads can be requested, false otherwise
     */
    fun canRequestAds(): Boolean {
        // Get the consent status from AppHolder
        return AppHolder.get("is_can_request_ads", BooleanDefault(false), PreferenceType.BOOLEAN) as Boolean
    }

    /**
     * Checks whether ads can be requested, updating the consent information first if needed.
     *
     * @param callback Callback that receives the ConsentCheckResult
     */
    fun checkConsent(activity: Activity, callback: BindingFactory) {
        val params = buildRequestParameters()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        
        // If ads can already be requested, skip the consent info update
        if (consentInformation.canRequestAds()) {
            // This shortcut reports a fixed result of isRequired=false and canRequestAds=true
            // without requesting an update.
            Logger2.log("ADH_ConsentUtils", "UMP consent check success: isRequired=false, canRequestAds=true")
            val consentResult = GoogleConsentResult(false, true)
            callback.invoke(consentResult)  // Return the result directly
            return
        }
        
        // Success runs the task with the consent information; failure reaches the callback through
        // a CallbackAdapter.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            ConsentListener(TaskLambda(13, consentInformation, callback), 0),
            ConsentListener(CallbackAdapter(2, callback), 1)
        )
    }

    /**
     * Force a consent update
     */
    fun updateConsent(force: Boolean = true, callback: BindingFactory = DefaultCallback(14)) {
        // The force flag travels with the callback, and the check runs through ActivityTracker,
        // which supplies the activity.
        val consentAwarecallback = ConsentAwareCallback(callback, force)
        ActivityTracker.runWithActivity(
            CallbackAdapter(4, consentAwarecallback),
        )
    }

    /**
     * Shared by checkConsent and the update step in ConsentCallbacks, so both send the same
     * request parameters.
     */
    fun buildRequestParameters(): ConsentRequestParameters {
        val debugSettings = ConsentDebugSettings.Builder(ActivityTracker.getCurrentContext())
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()

        return ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build()
    }
}
