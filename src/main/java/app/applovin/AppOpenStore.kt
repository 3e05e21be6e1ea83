package app.applovin

import ads.interstitial.AdType
import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.ads.MaxAppOpenAd
import com.github.cyvirel.core.interstitial.CommonBaseInters

/**
 * The AppLovin MAX app-open ad. It watches the process lifecycle, so each return to the app
 * dispatches the start event that shows it, until the start ad has been dismissed.
 */
class AppOpenStore(activity: Activity) : CommonBaseInters<Unit, MaxAppOpenAd>() {
    @JvmField var placement: String? = null

    init {
        this.activity = activity
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        observingLifecycle = true
    }

    override fun getType() = AdType.APP_OPEN

    override fun getTestIds() = AppStateStore.TEST_IDS

    override fun isReady() = adObject?.isReady == true

    override fun getAd(): Any? = adObject

    override fun onAdDisplayed() = Unit
}
