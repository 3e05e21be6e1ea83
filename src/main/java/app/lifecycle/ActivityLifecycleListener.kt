/*
 * Application lifecycle callbacks whose behaviour is chosen by type. For type 0, create, start and
 * resume each record the activity as current and, unless its class is ignored, as previous. Resume
 * also moves the pending callbacks of ActivityTracker onto the main handler. Destroy clears only
 * the references that still point at the dying activity. Other types only forward resume and pause
 * to Adjust.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ai.result.DispatchRunnable
import com.adjust.sdk.Adjust
import java.lang.ref.WeakReference

/**
 * Type 0 keeps [ActivityTracker] up to date; any other type forwards pause/resume to Adjust.
 */
class ActivityLifecycleListener(val type: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
    activity: Activity,
    savedInstanceState: Bundle?
    ) {
    when (type) {
    0 -> {
        // This is repeated on create, start and resume, so whichever callback came last decides
        // the current activity.
        ActivityTracker.currentActivity = WeakReference(activity)
        if (!ActivityTracker.isIgnoredActivity(activity)) {
            ActivityTracker.previousActivity = WeakReference(activity)
        }
    }
    else -> Unit
    }
    }

    override fun onActivityStarted(activity: Activity) {
    when (type) {
    0 -> {
        ActivityTracker.currentActivity = WeakReference(activity)
        if (!ActivityTracker.isIgnoredActivity(activity)) {
            ActivityTracker.previousActivity = WeakReference(activity)
        }
    }
    else -> Unit
    }
    }

    override fun onActivityResumed(activity: Activity) {
    when (type) {
    0 -> {
        ActivityTracker.currentActivity = WeakReference(activity)
        if (!ActivityTracker.isIgnoredActivity(activity)) {
            ActivityTracker.previousActivity = WeakReference(activity)
        }
        // This is read through getCurrentActivity, so an ignored activity resolves to the live
        // previous one when one exists.
        val currentActivity = ActivityTracker.getCurrentActivity()
        // Callbacks are delivered only to a live activity; otherwise they stay queued until a
        // later resume finds one.
        if (
            currentActivity != null &&
            !currentActivity.isFinishing &&
            !currentActivity.isDestroyed
        ) {
            // Deliver callbacks that were queued while no usable activity was available.
            val pendingCallbacks = ActivityTracker.pendingCallbacks
            val callbacks = pendingCallbacks.toList()
            // The copy is taken first, so the copied callbacks are already removed from the shared
            // list before any callback runs. Each callback is posted, so it runs after this resume returns.
            callbacks.forEach { pendingCallbacks.remove(it) }
            callbacks.forEach { callback ->
                ActivityTracker.mainHandler.post(
                    DispatchRunnable(1, callback, currentActivity)
                )
            }
        }
    }
    else -> Adjust.onResume()
    }
    }

    override fun onActivityPaused(activity: Activity) {
    when (type) {
    // Type 0 keeps its references on pause; they are cleared only on destroy.
    0 -> Unit
    else -> Adjust.onPause()
    }
    }

    override fun onActivityStopped(activity: Activity) {
    when (type) {
    else -> Unit
    }
    }

    override fun onActivitySaveInstanceState(
    activity: Activity,
    outState: Bundle
    ) {
    when (type) {
    else -> Unit
    }
    }

    override fun onActivityDestroyed(activity: Activity) {
    when (type) {
    0 -> {
        // A reference is cleared only if it still names this activity, so a newer activity that
        // was already recorded is kept.
        if (ActivityTracker.currentActivity?.get() == activity) {
            ActivityTracker.currentActivity = null
        }
        if (ActivityTracker.previousActivity?.get() == activity) {
            ActivityTracker.previousActivity = null
        }
    }
    else -> Unit
    }
    }
}
