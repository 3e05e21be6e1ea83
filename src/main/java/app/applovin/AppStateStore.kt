package app.applovin

import ads.interstitial.AdType
import ads.interstitial.FrequencyConfig
import android.app.Activity
import app.ads.AdFlags
import com.applovin.mediation.ads.MaxInterstitialAd
import com.github.cyvirel.core.interstitial.CommonBaseInters

/**
 * The AppLovin MAX interstitial of an activity (splash, onboarding, main menu clicks). Loading and
 * showing run through [CommonBaseInters.dispatchEvent]; [placement] names where it is shown.
 */
class AppStateStore(activity: Activity) : CommonBaseInters<Unit, MaxInterstitialAd>() {
    @JvmField var placement: String? = null
    @JvmField var frequencyConfig: FrequencyConfig? = null

    init {
        this.activity = activity
    }

    override fun getType() = AdType.INTERS

    override fun getTestIds() = TEST_IDS

    override fun isReady() = adObject?.isReady == true

    override fun getAd(): Any? = adObject

    /** A native slot skips its next display right after an interstitial. */
    override fun onAdDisplayed() {
        AdFlags.nativeAllowed = false
    }

    companion object {
        /** Placeholder ad unit ids used in debug builds and when no real id is configured. */
        val TEST_IDS = mapOf(
            AdType.INTERS to "YOUR_INTERSTITIAL_AD_UNIT_ID",
            AdType.APP_OPEN to "YOUR_APP_OPEN_AD_UNIT_ID",
            AdType.REWARDED to "YOUR_REWARDED_AD_UNIT_ID"
        )
    }
}
