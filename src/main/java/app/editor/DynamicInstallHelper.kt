/*
 * Holds the state and helpers that the editor module's install listeners share: the progress
 * buckets, the last logged bucket for each session, a one-shot release of the progress listener,
 * and event logging through ActionDispatcher.
 */
package app.editor

import android.os.Bundle
import app.dispatch.ActionDispatcher
import app.install.InstallManager
import app.lifecycle.ActivityTracker
import kotlin.jvm.internal.Ref

object DynamicInstallHelper {
    var finished = false

    /**
     * These are the only percentages logged as progress milestones. InstallProgressListener rounds
     * each percentage down to one of them.
     */
    val progressSteps: List<Int> = listOf(0, 25, 50, 75, 90, 100)

    // session_id -> last logged percent, so each milestone is logged once and in order
    val sessionPercents = mutableMapOf<Int, Int>()

    /**
     * This is a one-shot release. The first call sets installedFlag and unregisters the listener
     * held in resultRef, if there is one, and later calls do nothing. Errors from unregistering
     * are swallowed.
     */
    fun releaseSession(installedFlag: Ref.BooleanRef, resultRef: Ref.ObjectRef<*>, manager: InstallManager) {
        if (!installedFlag.element) {
            installedFlag.element = true
            (resultRef.element as InstallProgressListener?)?.let { listener ->
                try {
                    manager.unregisterListener(
                        listener
                    )
                } catch (e: Throwable) {
                    // ignored
                }
            }
        }
    }

    fun logEvent(bundle: Bundle, eventName: String) {
        // Logs the event by running ActionDispatcher kind 12, with the bundle and name, through
        // ActivityTracker.
        ActivityTracker.runWithContext(ActionDispatcher(12, bundle, eventName))
    }
}
