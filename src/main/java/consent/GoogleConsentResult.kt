package consent

import com.github.cyvirel.utils.setting.ConsentCheckResult

/** The UMP consent status: whether a consent form is required and whether ads may be requested. */
data class GoogleConsentResult(val isRequired: Boolean, val canRequestAds: Boolean) : ConsentCheckResult() {
    val consentRequired: Boolean get() = isRequired
    /** Same value: the settings screen shows its ad choices entry when a consent form is required. */
    val consent: Boolean get() = isRequired
}
