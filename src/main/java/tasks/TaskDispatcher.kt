package tasks

import android.app.Activity
import android.content.Context
import app.dispatch.ActionDispatcher
import app.editor.DynamicInstallHelper
import app.editor.InstallCallbacks
import app.lifecycle.ActivityTracker
import app.ui.CallbackAdapter

/**
 * Ends the simulated module install of debuggable builds: reports it installed, clears the
 * installing flag and opens the editor through the interstitial gate.
 */
class TaskDispatcher(
    private val activity: Activity,
    private val context: Context,
    private val kind: Int,
    private val callbacks: InstallCallbacks?
) : Runnable {
    override fun run() {
        callbacks?.onInstalled?.invoke()
        DynamicInstallHelper.finished = false
        ActivityTracker.runWithActivity(CallbackAdapter(8, ActionDispatcher(13, activity, "edit")))
    }
}
