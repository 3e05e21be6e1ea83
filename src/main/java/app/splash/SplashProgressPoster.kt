/*
 * Wraps the launcher's step values and shared IntRef in one ProgressRunnable and posts it to the
 * activity's main handler. postProgress returns at once, and the runnable runs later on that
 * handler's thread.
 */
package app.splash

import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlin.jvm.internal.Ref.IntRef

class SplashProgressPoster(
    private val activity: SplashActivity,
    private val holder: IntRef,
    private val startProgress: Int,
    private val stepSize: Float,
    private val steps: Int,
    private val total: Int
) {
    fun postProgress() {
        activity.mainHandler.post(
            ProgressRunnable(
                holder,
                startProgress,
                stepSize,
                activity,
                steps,
                total
            )
        )
    }
}
