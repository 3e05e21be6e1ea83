/*
 * Carries out a button choice from the denied dialog that ActivityResultHandler shows for the
 * all-files-access and overlay permissions. Codes 0 and 2 reopen the matching settings screen for
 * the target package through a result launcher. Code 1, and 3 or any other code, finish the
 * request reporting the storage or overlay permission as denied.
 */
package app.permission.handler

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.github.permission.common.CommonPermissionActivity

class StorageOverlayAction(
    private val activity: CommonPermissionActivity,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            // open the all-files-access settings screen
            0 -> {
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:${activity.targetPackageName}")
                    activity.manageExternalStorageLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A settings screen that cannot be opened is treated as a denial, so the
                    // request still ends.
                    activity.onRequestFinished(listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
                }
            }

            1 -> {
                activity.onRequestFinished(listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
            }

            // open the overlay permission settings screen
            2 -> {
                try {
                    // Falls back to this app's own package when no target package was given.
                    val uri = Uri.fromParts("package", activity.targetPackageName ?: activity.applicationContext.packageName, null)
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
                    activity.systemAlertWindowSettingLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.onRequestFinished(listOf(Manifest.permission.SYSTEM_ALERT_WINDOW))
                }
            }

            else -> {
                activity.onRequestFinished(listOf(Manifest.permission.SYSTEM_ALERT_WINDOW))
            }
        }
    }
}
