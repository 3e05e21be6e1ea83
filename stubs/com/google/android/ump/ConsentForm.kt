// Stand-in for Google UMP ConsentForm: a plain dialog that asks for consent and records the answer.
package com.google.android.ump

import android.app.Activity
import android.app.AlertDialog

/**
 * Shows a fixed two-button dialog, unlike UMP, which shows the form set up for the app; either
 * answer records consent as obtained.
 */
class ConsentForm internal constructor(private val info: ConsentInformation) {

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }

    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        if (activity.isFinishing) {
            onDismissed.onConsentFormDismissed(FormError(ERROR_ACTIVITY_FINISHING, "Activity is finishing"))
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("Your privacy")
            .setMessage("This app and its partners use data to show ads. Do you consent?")
            .setCancelable(false)
            .setPositiveButton("Consent") { _, _ ->
                info.recordAnswer(true)
                onDismissed.onConsentFormDismissed(null)
            }
            .setNegativeButton("Do not consent") { _, _ ->
                info.recordAnswer(false)
                onDismissed.onConsentFormDismissed(null)
            }
            .show()
    }

    companion object {
        const val ERROR_ACTIVITY_FINISHING = 4
    }
}
