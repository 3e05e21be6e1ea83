package applovinads

import ads.interstitial.AdType
import android.app.Activity
import app.applovin.AppStateStore
import com.applovin.mediation.ads.MaxRewardedAd
import com.github.cyvirel.core.interstitial.CommonBaseInters

/**
 * The AppLovin MAX rewarded ad of an activity, offered before an AI generation; loading and
 * showing run through [CommonBaseInters.dispatchEvent] like the interstitials.
 */
class RewardedAdManager(activity: Activity) : CommonBaseInters<Unit, MaxRewardedAd>() {

    init {
        this.activity = activity
    }

    override fun getType() = AdType.REWARDED

    override fun getTestIds() = AppStateStore.TEST_IDS

    override fun isReady() = adObject?.isReady == true

    override fun getAd(): Any? = adObject

    /** Nothing else changes when the rewarded ad shows; the reward is handled by its listener. */
    override fun onAdDisplayed() {
    }
}
