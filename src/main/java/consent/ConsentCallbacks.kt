/*
 * Runs the steps of the consent flow, chosen by kind, and reports every outcome to the shared
 * CallbackAdapter. Any kind other than 0, 1 or 2 starts a consent info update for an activity. It
 * pairs a TaskLambda success step with a kind 1 instance for failure. Kind 1 logs the FormError
 * and reports ShowErrorResult. Kind 2 loads the consent form. Kind 0 takes a ConsentCheckResult,
 * caches the Google flags, applies the matching consent to Firebase Analytics, and then reports
 * ShowResultIdle.EMPTY.
 */
package consent

import analytics.AnalyticsHolder
import android.app.Activity
import android.os.Bundle
import ads.interstitial.TaskLambda
import app.hooks.Logger2
import app.preference.defaults.AppHolder
import app.ui.CallbackAdapter
import com.github.cyvirel.utils.setting.ConsentCheckResult
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp as FirebaseAppHandle
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus as ConsentState
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType as ConsentCategory
import listeners.IndexedListener
import tc.BindingFactory

class ConsentCallbacks(
    val callback: CallbackAdapter,
    val kind: Int
) : BindingFactory {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as ConsentCheckResult
                // Results other than GoogleConsentResult skip the caching and the Firebase update,
                // but they still reach the callback.
                if (result is GoogleConsentResult) {
                    val isRequired = result.isRequired
                    val canRequestAds = result.canRequestAds
                    // These are the keys that ConsentCheckCallback also writes and that
                    // ConsentUtils.canRequestAds reads back.
                    AppHolder.put(isRequired, "is_required_consent")
                    AppHolder.put(canRequestAds, "is_can_request_ads")
                    // Consent counts as granted only when it is not required and ads can be
                    // requested. For example, isRequired=false with canRequestAds=true gives true,
                    // while isRequired=true with canRequestAds=true gives false.
                    val isRequiredCheck = if (!isRequired && canRequestAds) true else false

                    Logger2.log(
                        "ADH_ConsentUtils",
                        "Setting Firebase Analytics consent: isGranted=$isRequiredCheck"
                    )
                    // Checks again under AnalyticsHolder.lock before creating the shared
                    // FirebaseAnalytics instance, so racing callers create it only once.
                    if (AnalyticsHolder.instance == null) {
                        synchronized(AnalyticsHolder.lock) {
                            if (AnalyticsHolder.instance == null) {
                                val app = FirebaseAppHandle.getInstance()
                                AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext)
                            }
                        }
                    }
                    val firebaseAnalytics = AnalyticsHolder.instance!!
                    // A single state covers all four consent categories below.
                    val firebaseState = if (isRequiredCheck) ConsentState.GRANTED else ConsentState.DENIED

                    val firebaseConsentMap = mapOf(
                        ConsentCategory.AD_STORAGE to firebaseState,
                        ConsentCategory.ANALYTICS_STORAGE to firebaseState,
                        ConsentCategory.AD_USER_DATA to firebaseState,
                        ConsentCategory.AD_PERSONALIZATION to firebaseState
                    )
                    Logger2.log(
                        "ADH_ConsentUtils",
                        "Firebase Analytics consent STORAGE:${firebaseState.name} AD_STORAGE:${firebaseState.name} AD_USER_DATA:${firebaseState.name} AD_PERSONALIZATION:${firebaseState.name}"
                    )
                    // Translate the consent map into the bundle form of the consent settings
                    val bundle = Bundle()
                    // For each category, ordinal 0 writes "granted" and ordinal 1 writes "denied".
                    // A category missing from the map writes nothing.
                    firebaseConsentMap[ConsentCategory.AD_STORAGE]?.let {
                        when (it.ordinal) {
                            0 -> bundle.putString("ad_storage", "granted")
                            1 -> bundle.putString("ad_storage", "denied")
                        }
                    }
                    firebaseConsentMap[ConsentCategory.ANALYTICS_STORAGE]?.let {
                        when (it.ordinal) {
                            0 -> bundle.putString("analytics_storage", "granted")
                            1 -> bundle.putString("analytics_storage", "denied")
                        }
                    }
                    firebaseConsentMap[ConsentCategory.AD_USER_DATA]?.let {
                        when (it.ordinal) {
                            0 -> bundle.putString("ad_user_data", "granted")
                            1 -> bundle.putString("ad_user_data", "denied")
                        }
                    }
                    firebaseConsentMap[ConsentCategory.AD_PERSONALIZATION]?.let {
                        when (it.ordinal) {
                            0 -> bundle.putString("ad_personalization", "granted")
                            1 -> bundle.putString("ad_personalization", "denied")
                        }
                    }
                    // Applies the one granted or denied state to all four categories in Firebase
                    // Analytics.
                    firebaseAnalytics.setConsent(firebaseConsentMap)
                }
                // Runs for every result type, after any Firebase update has finished.
                callback.invoke(ShowResultIdle.EMPTY)
            }
            1 -> {
                val e = p1 as FormError
                Logger2.log(
                    "ADH_ConsentUtils",
                    "google consent: requestConsentInfoUpdate failed: ${e.message}"
                )
                // A null message becomes "Unknown error", so the callback always receives a
                // non-null string.
                callback.invoke(ShowErrorResult(e.message ?: "Unknown error"))
            }
            2 -> {
                val activity = p1 as Activity
                // Load success goes to IndexedListener 27 with the activity and callback. Load
                // failure goes to ConsentListener kind 4, which logs the error and reports
                // ShowErrorResult.
                UserMessagingPlatform.loadConsentForm(
                    activity,
                    IndexedListener(27, activity, callback),
                    ConsentListener(callback, 4)
                )
            }
            else -> {
                val activity = p1 as Activity
                val parameters = ConsentUtils.buildRequestParameters()
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                // Success runs TaskLambda 14 with the consent information. Failure goes through
                // ConsentListener kind 3, which forwards to this kind 1 ConsentCallbacks because
                // its kind is not 1.
                val onSuccess = TaskLambda(14, consentInformation, callback)
                val onFailure = ConsentCallbacks(callback, 1)
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    parameters,
                    ConsentListener(onSuccess, 2),
                    ConsentListener(onFailure, 3),
                )
            }
        }

        // Outcomes travel through the callbacks, never through this return value.
        return Unit
    }
}
