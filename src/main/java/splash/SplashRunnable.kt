package splash

import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import interstitial.StartEvent

/**
 * A posted splash step; kind 1 shows the splash ad once it loaded, as the start ad. Its dismissal
 * (or a failed show) reaches the splash's ad callback, which moves on to the next screen.
 */
class SplashRunnable(val activity: SplashActivity, val kind: Int) : Runnable {
    override fun run() {
        val ad = activity.interstitialAd ?: return activity.navigateNext()
        ad.dispatchEvent(StartEvent, ad.stateCallback)
    }
}
