// Stand-in for Google UMP UserMessagingPlatform: entry point to the consent information and form.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Builds the consent form on the device, unlike UMP, which downloads it; a form loads once any
 * update has stored a status.
 */
object UserMessagingPlatform {

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }

    private var information: ConsentInformation? = null

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation =
        information ?: ConsentInformation(context).also { information = it }

    @JvmStatic
    fun loadConsentForm(
        activity: Activity,
        onLoaded: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener
    ) {
        val info = getConsentInformation(activity)
        Handler(Looper.getMainLooper()).post {
            if (info.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN) {
                onFailure.onConsentFormLoadFailure(FormError(1, "Consent information is not updated"))
            } else {
                onLoaded.onConsentFormLoadSuccess(ConsentForm(info))
            }
        }
    }
}
