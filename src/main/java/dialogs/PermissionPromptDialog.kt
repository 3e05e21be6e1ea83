package dialogs

import android.Manifest
import android.content.Context
import app.permission.handler.PermissionRequest
import callbacks.ResultForwarder

/**
 * The notification-permission prompt: asks the system for POST_NOTIFICATIONS through the app's
 * permission activity and forwards the answer.
 */
class PermissionPromptDialog(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val forwarder: ResultForwarder
) {
    fun show() {
        PermissionRequest()
            .setPermissionListener(forwarder)
            .setPermissions(Manifest.permission.POST_NOTIFICATIONS)
            .launch()
    }
}
