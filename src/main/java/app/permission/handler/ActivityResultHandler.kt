/*
 * Feeds the result of an activity started for CommonPermissionActivity back to it. The
 * constructor's action code decides how the result is read. Codes 0 and 2 handle returns from the
 * all-files-access and overlay settings screens. Code 1 reads the runtime-permission map, and 3 or
 * any other code asks the activity to recheck. The callback is typed Any because these results
 * arrive as different types, so each branch casts for itself.
 */
package app.permission.handler

import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.github.permission.common.CommonPermissionActivity

class ActivityResultHandler(
    private val activity: CommonPermissionActivity,
    private val action: Int
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (action) {
            // back from the all-files-access settings screen
            0 -> {
                // The cast only asserts the type, and a mismatch throws ClassCastException. The
                // outcome is decided by querying the permission state again, not from the result's
                // code or data.
                result as ActivityResult
                if (CommonPermissionActivity.isExternalStorageManager()) {
                    activity.onRequestFinished(null)
                } else {
                    // Passes StorageOverlayAction 0 (reopen the all-files-access screen) and 1
                    // (finish reporting the storage permission denied). The setting button text is
                    // null when settingButton is off.
                    activity.showDeniedDialog(
                        activity.denyTitle,
                        activity.denyMessage,
                        if (activity.settingButton) activity.settingButtonText else null,
                        activity.deniedCloseText,
                        StorageOverlayAction(activity, 0),
                        StorageOverlayAction(activity, 1)
                    )
                }
            }
            // back from the overlay permission settings screen
            2 -> {
                result as ActivityResult
                // Any exception from the overlay check counts as not granted and leads to the
                // denied dialog.
                val canDrawOverlay = try {
                    Settings.canDrawOverlays(activity.applicationContext)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (canDrawOverlay) {
                    activity.onRequestFinished(null)
                } else {
                    activity.showDeniedDialog(
                        activity.denyTitle,
                        activity.denyMessage,
                        if (activity.settingButton) activity.settingButtonText else null,
                        activity.deniedCloseText,
                        StorageOverlayAction(activity, 2),
                        StorageOverlayAction(activity, 3)
                    )
                }
            }
            3 -> {
                result as ActivityResult
                activity.recheckPermissions(true)
            }
            !in 0..3 -> {
                result as ActivityResult
                activity.recheckPermissions(true)
            }
            // result of the runtime permission request
            1 -> {
                result as Map<String, Boolean>
                // Keeps only entries mapped to false, e.g. {CAMERA=true, RECORD_AUDIO=false} gives
                // [RECORD_AUDIO]. An empty map therefore also ends as granted.
                val deniedPermissions = result.filter { !it.value }.keys.toList()
                if (deniedPermissions.isEmpty()) {
                    // it should be all permissions granted
                    activity.onRequestFinished(null)
                } else {
                    activity.onPermissionsDenied(deniedPermissions)
                }
            }
        }
    }
}
