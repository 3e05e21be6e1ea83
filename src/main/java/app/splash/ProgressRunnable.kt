/*
 * Advances splash progress one step per run. For example, startPercent 30 and scale 2.5 give 37 on
 * the third run. A value is kept only if it is above activity.counter, so progress never moves
 * back. The runnable re-posts itself until maxIterations runs or maxPercent is reached.
 */
package app.splash

import com.bumptech.glide.f_2
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlin.jvm.internal.Ref.IntRef

internal class ProgressRunnable(val counter: IntRef, val startPercent: Int, val scale: Float, val activity: SplashActivity, val maxIterations: Int, val maxPercent: Int) : Runnable {
    override fun run() {
        counter.element++
        val percent = (startPercent + scale * counter.element).toInt()
        if (percent > activity.counter) {
            activity.counter = percent
            f_2.t(activity.counter)
        }
        if (counter.element < maxIterations && activity.counter < maxPercent) {
            activity.mainHandler.postDelayed(this, activity.longDelayMs)
        }
    }
}
