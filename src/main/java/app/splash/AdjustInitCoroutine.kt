/*
 * Suspends the caller until Adjust initialization reports back through a type-0 InitCallback, or
 * until initAdjust throws; the shared done flag makes sure the continuation resumes only once.
 */
package app.splash

import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Initializes Adjust SDK
 */
internal suspend inline fun AdjustInitCoroutine(activity: SplashActivity) =
    suspendCoroutine<Unit> { continuation ->
        val done = BooleanRef()
        // Type 1 takes the else branch of SplashAdLoader, which only calls startInitCoroutine(60,
        // 70, 200L), so progress moves on after Adjust.
        val callback = SplashAdLoader(1, activity)
        try {
            activity.recordTaskTiming(TaskStatus.Started, TaskName.InitAdjust)
            activity.initAdjust(
                InitCallback(0, activity, done, continuation, callback)
            )
        } catch (e: Exception) {
            // Resume once
            if (!done.element) {
                done.element = true
                continuation.resume(Unit)
            }

            activity.recordTaskTiming(TaskStatus.Failure, TaskName.InitAdjust)

            // The failure path runs the same progress step as success, so a failed Adjust init
            // still lets the splash advance.
            callback()
        }
    }
