package splash

import com.obverex.photoeditor.apps.ui.activities.SplashActivity

/** A posted splash step; kind 1 moves on to the next screen once the splash interstitial loaded. */
class SplashRunnable(val activity: SplashActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.navigateNext()
    }
}
