package app.remoteconfig

import app.splash.TaskName
import app.splash.TaskStatus
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * The end of the splash's remote-config fetch: records the task's timing, resumes the waiting
 * step once (shared [done] guard) and then runs the next [task].
 */
internal class RemoteConfigListener(
    private val activity: SplashActivity,
    private val done: BooleanRef,
    private val continuation: Continuation<Unit>,
    private val task: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.recordTaskTiming(if (success) TaskStatus.Done else TaskStatus.Failure, TaskName.InitRemoteConfig)
        if (!done.element) {
            done.element = true
            continuation.resume(Unit)
        }
        task()
    }
}
