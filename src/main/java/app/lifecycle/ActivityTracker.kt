/*
 * Process-wide holder of weak references to the current and previous activities, which
 * ActivityLifecycleListener fills in. Its helpers decide which activity or context to use and run
 * callbacks on the main thread. Activities of ignored classes give way to the last live
 * non-ignored activity. Callbacks that find no live activity wait in pendingCallbacks until a
 * type-0 resume delivers them. appContext must be set before getCurrentContext can fall back to
 * it.
 */
package app.lifecycle

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import app.ai.result.DispatchRunnable
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object ActivityTracker {
    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * These are matched with isInstance, so subclasses of a listed class are ignored too.
     */
    @JvmField
    val ignoredActivityTypes: LinkedHashSet<Class<*>> = LinkedHashSet()
    /**
     * This is a copy-on-write list, so runWithActivity can add from any thread while a resume on
     * the main thread drains it.
     */
    @JvmField
    val pendingCallbacks: CopyOnWriteArrayList<(Activity) -> Any?> = CopyOnWriteArrayList()
    @JvmStatic
    lateinit var appContext: Context
    @JvmField
    var currentActivity: WeakReference<Activity>? = null
    @JvmField
    var previousActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun getCurrentActivity(): Activity? {
        // When the reference is empty or cleared, this unwraps whatever getCurrentContext returns.
        val activity: Activity? =
            currentActivity?.get() ?: findActivity(getCurrentContext())
        // An ignored activity defers to the last non-ignored one while that is still alive.
        if (activity != null && isIgnoredActivity(activity)) {
            val previous = previousActivity?.get()
            if (previous != null && !previous.isFinishing && !previous.isDestroyed) {
                return previous
            }
        }
        return activity
    }

    @JvmStatic
    fun getCurrentContext(): Context {
    val activity = currentActivity?.get()
    val activityCandidate =
        activity?.let {
            if (!isIgnoredActivity(it)) {
                it
            } else {
                previousActivity
                    ?.get()
                    ?.takeIf { previous ->
                        !previous.isFinishing &&
                            !previous.isDestroyed
                    }
            }
        }

    // Precedence: a non-ignored current activity, then the live previous one, then the ignored
    // current activity itself, then appContext; with no current activity, previous is never
    // consulted.
    return activityCandidate ?: activity ?: appContext
    }

    /** Same as getCurrentContext, under the name the CPM helper calls. */
    @JvmStatic
    fun currentContext(): Context = getCurrentContext()

    /**
     * Recursively unwraps ContextWrapper layers until an Activity appears or a non-wrapper context
     * ends the chain.
     */
    fun findActivity(context: Context): Activity? =
        when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }

    fun isIgnoredActivity(activity: Activity): Boolean =
        ignoredActivityTypes.any { it.isInstance(activity) }

    @JvmStatic
    fun runWithActivity(listener: (Activity) -> Any?) {
    val activity = getCurrentActivity()
    if (
        activity == null ||
        activity.isFinishing ||
        activity.isDestroyed
    ) {
        // The listener is queued rather than dropped, and it runs on the next resume whose current
        // activity is live.
        pendingCallbacks.add(listener)
        return
    }
    // On the main thread the listener runs synchronously; from other threads it is posted together
    // with the activity resolved now.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        listener(activity)
    } else {
        mainHandler.post(
            DispatchRunnable(1, listener, activity)
        )
    }
    }

    @JvmStatic
    fun runWithContext(listener: (Context) -> Any?) {
        val context = getCurrentContext()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener(context)
        } else {
            // Unlike runWithActivity, nothing is ever queued here, because a context always
            // resolves, at worst to appContext.
            mainHandler.post(DispatchRunnable(1, listener, context))
        }
    }

    /** Runs [action] on the main thread: at once when already there, else posted. */
    @JvmStatic
    fun runOnMain(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }
}
