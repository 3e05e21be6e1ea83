/*
 * Shows a permission prompt on the main thread: at once when the caller is already there, else
 * posted to the main looper's queue.
 */
package support

import android.content.Context
import android.os.Handler
import android.os.Looper
import dialogs.PermissionPromptDialog

/** Shows a prompt on the main thread. */
object DialogLauncher {
    @JvmStatic
    fun show(@Suppress("UNUSED_PARAMETER") context: Context, dialog: PermissionPromptDialog) {
        if (Looper.myLooper() == Looper.getMainLooper()) dialog.show() else Handler(Looper.getMainLooper()).post { dialog.show() }
    }
}
