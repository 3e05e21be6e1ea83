package androidx.compose.runtime

import app.splash.TaskName
import app.splash.TaskStatus
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import consent.ShowErrorResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * The end of the splash's consent-form step (kind 1): records the ShowConsent timing (failure for
 * a ShowErrorResult) and resumes the waiting step once, through the shared [done] guard.
 */
class e_2(
    private val done: BooleanRef,
    private val continuation: Continuation<Unit>,
    private val kind: Int,
    private val activity: SplashActivity
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        activity.recordTaskTiming(if (result is ShowErrorResult) TaskStatus.Failure else TaskStatus.Done, TaskName.ShowConsent)
        if (!done.element) {
            done.element = true
            continuation.resume(Unit)
        }
        return Unit
    }
}
