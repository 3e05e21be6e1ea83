/*
 * Works out a progress animation for the splash screen and starts it on the main thread. It begins
 * at the larger of minProgress and the activity's current counter and stops at targetProgress. The
 * span is split into durationMs / longDelayMs equal steps and handed to SplashProgressPoster.
 */
package app.splash

import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashProgressLauncher(
    private val activity: SplashActivity,
    private val minProgress: Int,
    private val targetProgress: Int,
    private val durationMs: Long
) {
    suspend fun launch() {
        // Nothing is scheduled for a finishing or destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) return

        val startProgress = maxOf(minProgress, activity.counter)

        if (startProgress < targetProgress) {
            // For example, durationMs 1000 with longDelayMs 50 gives 20 steps, and going from 40
            // to 100 makes stepSize 3.0.
            val steps = (durationMs / activity.longDelayMs).toInt()
            val stepSize = (targetProgress - startProgress).toFloat() / steps.toFloat()
            // The holder starts at 0 and is shared with the posted runnable.
            val holder = IntRef()

            withContext(Dispatchers.Main) {
                SplashProgressPoster(
                    activity = activity,
                    holder = holder,
                    startProgress = startProgress,
                    stepSize = stepSize,
                    steps = steps,
                    total = targetProgress
                ).postProgress()
            }
        }
    }
}
