/*
 * Runs the choice made on the denied-permissions dialog. Code 0 opens the app details settings
 * screen, and any other code finishes the request with the stored denied list.
 */
package app.permission.handler

import com.github.permission.common.CommonPermissionActivity
import java.util.ArrayList

class DeniedFallbackAction(
    private val activity: CommonPermissionActivity,
    private val deniedPermissions: ArrayList<String>,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            // open the app details settings screen
            0 -> {
                try {
                    activity.appSettingsLauncher.launch(PermissionUtils.createAppSettingsIntent())
                } catch (e: Exception) {
                    // If the settings screen cannot be started, the request ends as denied rather
                    // than waiting for a result.
                    e.printStackTrace()
                    activity.onRequestFinished(deniedPermissions)
                }
            }
            else -> {
                activity.onRequestFinished(deniedPermissions)
            }
        }
    }
}
