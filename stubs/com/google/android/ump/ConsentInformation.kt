// Stand-in for Google UMP ConsentInformation: the consent status kept on this device.
// An update decides whether a form is required (in the EEA debug geography, until the user
// answered one); the answer that ConsentForm records is kept in shared preferences.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor(context: Context) {

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    internal val prefs = context.applicationContext.getSharedPreferences("ump_consent_standin", Context.MODE_PRIVATE)

    val consentStatus: Int
        get() = prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN)

    val isConsentFormAvailable: Boolean
        get() = consentStatus == ConsentStatus.REQUIRED

    /** Ads may be requested once consent is obtained or not required. */
    fun canRequestAds(): Boolean =
        consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        val inEea = params.consentDebugSettings?.debugGeography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
        val status = when {
            consentStatus == ConsentStatus.OBTAINED -> ConsentStatus.OBTAINED
            inEea -> ConsentStatus.REQUIRED
            else -> ConsentStatus.NOT_REQUIRED
        }
        prefs.edit().putInt(KEY_STATUS, status).apply()
        Handler(Looper.getMainLooper()).post { onSuccess.onConsentInfoUpdateSuccess() }
    }

    fun reset() {
        prefs.edit().clear().apply()
    }

    internal fun recordAnswer(granted: Boolean) {
        prefs.edit().putInt(KEY_STATUS, ConsentStatus.OBTAINED).putBoolean(KEY_GRANTED, granted).apply()
    }

    companion object {
        internal const val KEY_STATUS = "consent_status"
        internal const val KEY_GRANTED = "consent_granted"
    }
}
