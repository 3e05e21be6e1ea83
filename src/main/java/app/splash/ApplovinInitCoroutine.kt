/*
 * Suspends until AppLovin initialization calls back through a type-1 InitCallback, or resumes at
 * once if initAppLovin throws. The follow-up given to the callback is a SplashTaskCallback that
 * wraps a type-0 SplashAdLoader, which sets up the splash ad.
 */
package app.splash

import app.flow.SplashTaskCallback
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Initializes AppLovin SDK
 */
internal suspend inline fun ApplovinInitCoroutine(activity: SplashActivity) =
    suspendCoroutine<Unit> { continuation ->
        val done = BooleanRef()
        val callback = SplashAdLoader(0, activity).let { adLoader ->
            SplashTaskCallback(15, activity, adLoader)
        }
        try {
            activity.recordTaskTiming(TaskStatus.Started, TaskName.InitApplovin)

            activity.initAppLovin(
                InitCallback(
                    1,
                    activity,
                    done,
                    continuation,
                    callback
                )
            )
        } catch (e: Exception) {
            // Resume once
            if (!done.element) {
                done.element = true
                continuation.resume(Unit)
            }

            // This branch does not run the callback, so the splash ad step is not reached from
            // here.
            activity.recordTaskTiming(TaskStatus.Failure, TaskName.InitApplovin)
        }
    }
