/*
 * Forwards the MAX rewarded-ad callbacks to a RewardedAdManager and tracks in a shared BooleanRef
 * whether the user earned the reward between display and hide, so that onDismissed reports it.
 */
package app.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import applovinads.RewardedAdManager
import kotlin.jvm.internal.Ref

/** The SDK listener of a [RewardedAdManager]: [rewarded] records the reward, reported on dismissal. */
class ShapeModel(val holder: RewardedAdManager, val rewarded: Ref.BooleanRef) : MaxRewardedAdListener {
    override fun onAdLoaded(ad: MaxAd) = holder.onLoaded()

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = holder.onError(error.code, error.message)

    override fun onAdDisplayed(ad: MaxAd) {
        // Reset on each display, so a reward from an earlier showing is not reported again.
        rewarded.element = false
        holder.onDisplayed()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = holder.onError(error.code, error.message)

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Only recorded here; the manager learns of it at onAdHidden.
        rewarded.element = true
    }

    override fun onAdHidden(ad: MaxAd) = holder.onDismissed(rewarded.element)

    override fun onAdClicked(ad: MaxAd) = Unit
}
