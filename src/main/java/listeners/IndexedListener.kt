package listeners

import android.app.Activity
import app.ui.CallbackAdapter
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentCallbacks
import consent.GoogleConsentResult
import consent.ShowErrorResult

/**
 * Kind 27: the consent form loaded; shows it over [activity], then stores the answer through
 * ConsentCallbacks (which reports idle to [callback]), or reports the form's error.
 */
class IndexedListener(
    val kind: Int,
    val activity: Activity,
    val callback: CallbackAdapter
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        form.show(activity) { error ->
            if (error != null) {
                callback.invoke(ShowErrorResult(error.message ?: "Unknown error"))
            } else {
                val info = UserMessagingPlatform.getConsentInformation(activity)
                ConsentCallbacks(callback, 0).invoke(
                    GoogleConsentResult(
                        isRequired = info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED,
                        canRequestAds = info.canRequestAds()
                    )
                )
            }
        }
    }
}
