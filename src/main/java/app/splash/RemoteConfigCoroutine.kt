/*
 * Suspends until a remote config fetch reports back through a RemoteConfigListener, or until the
 * fetch setup throws. The listener gets the shared done flag and continuation plus a follow-up
 * task, and the catch resumes under the same guard, so the continuation resumes only once.
 */
package app.splash

import app.config.RemoteConfig
import app.flow.SplashTaskCallback
import app.remoteconfig.RemoteConfigListener
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Fetches remote config and resumes coroutine when done
 */
internal suspend inline fun RemoteConfigCoroutine(
    scope: CoroutineScope,
    activity: SplashActivity
) = suspendCoroutine<Unit> { continuation ->
    val done = BooleanRef()
    // The follow-up task is built with this coroutine's scope and handed to the listener, which
    // runs it after the fetch.
    val task = SplashTaskCallback(16, activity, scope)
    try {
        activity.recordTaskTiming(TaskStatus.Started, TaskName.InitRemoteConfig)
        (RemoteConfig.instance?.let { it } ?: run {
            RemoteConfig(6).also {
                RemoteConfig.instance = it
            }
        }).let {
            it.fetch(
                owner = activity,
                listener = RemoteConfigListener(
                    activity,
                    done,
                    continuation,
                    task,
                ),
            )
        }
    } catch (e: Exception) {
        if (!done.element) {
            done.element = true
            continuation.resume(Unit)
        }
        activity.recordTaskTiming(TaskStatus.Failure, TaskName.InitRemoteConfig)
    }
}
