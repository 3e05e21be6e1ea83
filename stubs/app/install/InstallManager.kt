// Stand-in for Play Feature Delivery's split-install manager. No store serves modules here: a requested module
// installs when its code already ships in this app (the editor activity that the module provides resolves),
// and the session's states (downloading, then installed) reach the registered listeners on the main thread;
// otherwise the request fails as the store does for a module it doesn't have (error -2, module unavailable).
package app.install

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.editor.InstallProgressListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class InstallManager(private val context: Context) {

    private val listeners = mutableListOf<Any>()
    private val installed = mutableSetOf<String>()
    private var sessions = 0

    fun unregisterListener(listener: Any) {
        listeners.remove(listener)
    }

    /** The installed on-demand modules (the SDK's obfuscated d()). */
    fun d(): Set<String> = installed.toSet()

    /** Registers a state listener (the SDK's obfuscated b()). */
    fun b(listener: Any) {
        listeners.add(listener)
    }

    /** Starts an install (the SDK's obfuscated a()) of the request's modules; the task gives the session id. */
    fun a(request: Any): Task<Int> {
        val modules = (request as X3.c_2).modules.map { it.toString() }
        val editor = ComponentName(context.packageName, "${context.packageName}.dynamicfeature.activity.PhotoEditorActivity")
        if (runCatching { context.packageManager.getActivityInfo(editor, 0) }.isFailure) return Tasks.forException(InstallException(-2))
        val session = ++sessions
        val total = 4L * 1024 * 1024
        val main = Handler(Looper.getMainLooper())
        for ((step, state) in listOf(2 to total / 2, 2 to total, 5 to total).withIndex()) {
            main.postDelayed({
                if (state.first == 5) installed += modules
                val update = InstallSessionState(session, state.first, 0, state.second, total, modules)
                listeners.toList().forEach { (it as InstallProgressListener).onStateUpdate(update) }
            }, 500L * (step + 1))
        }
        return Tasks.forResult(session)
    }

    /** No session of this stand-in ever asks for confirmation, so no dialog starts. */
    @Suppress("UNUSED_PARAMETER")
    fun startConfirmationDialog(state: InstallSessionState, activity: Activity): Boolean = false
}
