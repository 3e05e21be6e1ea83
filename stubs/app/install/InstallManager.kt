// Stand-in for Play Feature Delivery's split-install manager: on-demand modules can't be installed
// here, so there is never a session to confirm or a listener to keep.
package app.install

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class InstallManager {

    private val listeners = mutableListOf<Any>()

    fun unregisterListener(listener: Any) {
        listeners.remove(listener)
    }

    /** The installed on-demand modules (the SDK's obfuscated d()); none can be installed here. */
    fun d(): Set<String> = emptySet()

    /** Registers a state listener (the SDK's obfuscated b()). */
    fun b(listener: Any) {
        listeners.add(listener)
    }

    /** Starts an install (the SDK's obfuscated a()); it fails, as the install API is not available here (-5). */
    fun a(request: Any): Task<Int> = Tasks.forException(InstallException(-5))

    /** No session of this stand-in ever asks for confirmation, so no dialog starts. */
    @Suppress("UNUSED_PARAMETER")
    fun startConfirmationDialog(state: InstallSessionState, activity: Activity): Boolean = false
}
