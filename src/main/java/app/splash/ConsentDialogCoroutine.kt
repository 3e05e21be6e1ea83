/*
 * Suspends while ConsentUtils.updateConsent runs with force set, and resumes when its callback
 * finishes or at once if the call throws. ConsentLaunchCoroutine runs it when ConsentResultHandler
 * finds shouldLoadInters true.
 */
package app.splash

import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import consent.ConsentUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Shows consent dialog
 */
internal suspend inline fun ConsentDialogCoroutine(activity: SplashActivity) =
    suspendCoroutine<Unit> { continuation ->
        val done = BooleanRef()
        try {
            SplashActivity.logSplash("Check consent dialog")
            activity.recordTaskTiming(TaskStatus.Started, TaskName.ShowConsent)

            // The same done flag and continuation are handed to the callback object here, so one
            // flag guards the resume across it and the catch below.
            ConsentUtils.updateConsent(
                force = true,
                callback = androidx.compose.runtime.e_2(done, continuation, 1, activity)
            )
        } catch (e: Exception) {
            // Continue even if consent dialog fails
            SplashActivity.logSplash("Consent dialog failed: ${e.message}")
            if (!done.element) {
                done.element = true
                continuation.resume(Unit)
            }

            activity.recordTaskTiming(TaskStatus.Failure, TaskName.ShowConsent)
        }
    }
