/*
 * Answers whether a permission is currently held and records which permissions have been
 * requested. The records go into a private preferences file opened lazily from the provider's
 * context.
 */
package app.permission.handler

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.github.permission.common.CommonPermissionProvider

object PermissionUtils {

    /**
     * Key prefix joined with the permission name, e.g. IS_FIRST_REQUEST_android.permission.CAMERA.
     */
    private const val IS_FIRST_REQUEST = "IS_FIRST_REQUEST_"

    val preferences by lazy { CommonPermissionProvider.requireContext().getSharedPreferences("normal_permissions", Context.MODE_PRIVATE) }

    fun createAppSettingsIntent(): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:${CommonPermissionProvider.requireContext().packageName}"))
    }

    fun isNotGranted(permission: String) = !isGranted(permission)

    fun isGranted(permission: String): Boolean {
        return when (permission) {
            // Overlay and all-files access are checked through their own platform queries rather
            // than checkSelfPermission.
            Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(CommonPermissionProvider.requireContext())
            Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    // Below Android 11 (API 30) there is no all-files-access permission to grant,
                    // so it counts as granted.
                    true
                }
            }
            else -> {
                ContextCompat.checkSelfPermission(CommonPermissionProvider.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    fun setNotFirstTime(vararg permissions: String) {
        // An empty call writes nothing. Otherwise all keys go into one edit, which core-ktx
        // applies asynchronously by default.
        if (permissions.isNotEmpty()) {
            preferences.edit {
                permissions.forEach {
                    putBoolean(IS_FIRST_REQUEST + it, false)
                }
            }
        }
    }
}
