/*
 * Launches a prepared settings intent through one of the activity's result launchers: code 0 uses
 * the all-files-access launcher, and any other code uses the overlay launcher. If launching
 * throws, the request finishes reporting that one permission as denied, so the caller still gets a
 * result.
 */
package app.permission.handler

import android.Manifest
import android.content.Intent
import com.github.permission.common.CommonPermissionActivity

class LaunchIntentAction(
    private val activity: CommonPermissionActivity,
    private val intent: Intent,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            // launch the given intent for the all-files-access permission
            0 -> {
                try {
                    activity.manageExternalStorageLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.onRequestFinished(listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
                }
            }
            else -> try {
                activity.systemAlertWindowLauncher.launch(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                activity.onRequestFinished(listOf(Manifest.permission.SYSTEM_ALERT_WINDOW))
            }
        }
    }
}
