/*
 * Suspends the start-up flow until the consent check gives a result or its setup throws.
 * ConsentResultHandler takes the result, records timing and resumes the continuation once through
 * the shared done flag. It also passes shouldLoadInters to onResult, which may launch the consent
 * form step in scope. The catch path resumes under the same guard, so start-up goes on without
 * consent.
 */
package app.splash

import app.lifecycle.ActivityTracker
import app.ui.CallbackAdapter
import com.github.cyvirel.utils.setting.ConsentCheckResult
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import consent.ConsentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Initializes consent, handles errors gracefully
 */
internal suspend inline fun ConsentCoroutine(
    scope: CoroutineScope,
    activity: SplashActivity
) = suspendCoroutine<Unit> { continuation ->
    val done = BooleanRef()
    // Receives the shouldLoadInters value computed in ConsentResultHandler: when true, the consent
    // form step starts in the start-up scope.
    val onResult = { shouldLoadInters: Boolean ->
        if (shouldLoadInters) scope.launch { ConsentLaunchCoroutine(this, activity) }
    }
    try {
        SplashActivity.logSplash("Check consent dialog")
        activity.recordTaskTiming(TaskStatus.Started, TaskName.InitConsent)
        val consentLazy = ConsentUtils.consentLazy
        val consentHandler = ConsentResultHandler(done, continuation, activity, onResult)
        // The handler is wrapped in a CallbackAdapter and handed to
        // ActivityTracker.runWithActivity; the value it receives is cast to ConsentCheckResult
        // before ConsentResultHandler branches on its type.
        ActivityTracker.runWithActivity(CallbackAdapter(4) { consentHandler(it as ConsentCheckResult) })
    } catch (e: Exception) {
        // Continue even if consent dialog fails
        SplashActivity.logSplash("Consent dialog failed: ${e.message}")
        // The handler may already have resumed before a later throw, so the flag is checked first;
        // resuming the same continuation twice throws IllegalStateException.
        if (!done.element) {
            done.element = true
            continuation.resume(Unit)
        }

        activity.recordTaskTiming(TaskStatus.Failure, TaskName.InitConsent)
    }
}
