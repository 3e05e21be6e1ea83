/*
 * Wraps a consent-check callback. For a GoogleConsentResult, it logs the two flags and caches
 * isRequired, canRequestAds and the check time in AppHolder. It then forwards the result unchanged
 * to the wrapped callback.
 */
package consent

import app.hooks.Logger2
import app.preference.defaults.AppHolder
import com.github.cyvirel.utils.setting.ConsentCheckResult
import tc.BindingFactory

class ConsentCheckCallback(
    private val checkTime: Long,
    private val callback: BindingFactory,
) : BindingFactory {
    override fun invoke(res: Any?): Any? {
        val result = res as ConsentCheckResult
        when (result) {
            is GoogleConsentResult -> {
                val isRequired = result.isRequired
                val canRequestAds = result.canRequestAds
                Logger2.log(
                    "ADH_ConsentUtils",
                    "UMP consent check success: isRequired=$isRequired, canRequestAds=$canRequestAds"
                )
                AppHolder.put(isRequired, "is_required_consent")
                AppHolder.put(canRequestAds, "is_can_request_ads")
                // Store the timestamp of the consent check
                AppHolder.put(checkTime, "last_consent_check_time")
            }
        }
        // Any result type is forwarded, including non-Google outcomes, which are never cached.
        callback.invoke(result)
        return Unit
    }
}
