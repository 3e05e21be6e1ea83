/*
 * Builds and starts a permission request. The setters fill fields and return the same instance for
 * chaining, and launch() packs them into an Intent for CommonPermissionActivity. The listener
 * travels separately: it is pushed onto CommonPermissionActivity.requestedPermissions just before
 * the activity is started and taken off again if starting fails. Afterwards each requested
 * permission is marked in PermissionUtils as already asked.
 */
package app.permission.handler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import com.github.cyvirel.utils.R
import com.github.permission.common.CommonPermissionActivity
import com.github.permission.common.CommonPermissionProvider
import listener.PermissionListener

class PermissionRequest {
    private var permissionListener: PermissionListener? = null
    private var permissions: Array<out String>? = null
    private var deniedTitle: CharSequence? = null
    private var deniedMessage: CharSequence? = null
    private val settingButton: Boolean = true
    /**
     * requireContext() is first called inside launch(), not at construction.
     */
    private val context by lazy { CommonPermissionProvider.requireContext() }
    private var settingButtonText: CharSequence? = null
    private val screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    constructor()

    /** Asks for the notification permission; [onResult] gets whether it was granted. */
    constructor(activity: Activity, onResult: (Boolean) -> Unit) {
        permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        // Any denial, whatever the denied list holds, maps to onResult(false).
        permissionListener = object : PermissionListener {
            override fun onPermissionGranted() = onResult(true)

            override fun onPermissionDenied(deniedPermissions: List<String>) = onResult(false)
        }
    }

    fun setDeniedMessage(deniedMessage: CharSequence?): PermissionRequest {
        this.deniedMessage = deniedMessage
        return this
    }

    fun setPermissionListener(permissionListener: PermissionListener): PermissionRequest {
        this.permissionListener = permissionListener
        return this
    }

    fun setPermissions(vararg permissions: String): PermissionRequest {
        this.permissions = permissions
        return this
    }

    fun setDeniedTitle(deniedTitle: CharSequence?): PermissionRequest {
        this.deniedTitle = deniedTitle
        return this
    }

    fun launch() {
        if (permissionListener == null) {
            throw IllegalArgumentException("You must setPermissionListener() on Permission")
        }
        // Calling setPermissions() with no arguments leaves an empty array, which fails here just
        // like never calling it.
        if (permissions.isNullOrEmpty()) {
            throw IllegalArgumentException("You must setPermissions() on Permission")
        }
        val intent = Intent(context, CommonPermissionActivity::class.java)
        intent.putExtra("permissions", permissions)
        // The typed null casts select the CharSequence overload of putExtra. The rationale fields
        // have no setter, so they are always sent as null.
        intent.putExtra("rationale_title", null as CharSequence?)
        intent.putExtra("rationale_message", null as CharSequence?)
        intent.putExtra("deny_title", deniedTitle)
        intent.putExtra("deny_message", deniedMessage)
        intent.putExtra("package_name", context.packageName)
        intent.putExtra("setting_button", settingButton)
        // Casting to CharSequence likewise stores the button texts through the CharSequence
        // overload.
        intent.putExtra("denied_dialog_close_text", context.getString(R.string.adh_cancel) as CharSequence)
        intent.putExtra("rationale_confirm_text", context.getString(R.string.adh_continue) as CharSequence)
        intent.putExtra("setting_button_text", settingButtonText)
        intent.putExtra("screen_orientation", screenOrientation)
        // NEW_TASK lets startActivity work from a non-Activity context. NO_USER_ACTION marks the
        // launch as not user-initiated, so the current activity does not get onUserLeaveHint.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
        // permissions was checked non-empty above, so this block always runs.
        permissions?.let { requestedPermissions ->
            CommonPermissionActivity.requestedPermissions.push(permissionListener!!)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // the listener was never handed to a started activity, drop it again
                CommonPermissionActivity.requestedPermissions.poll()
                e.printStackTrace()
            }
            // Runs whether or not startActivity succeeded, so a failed launch still marks the
            // permissions as asked.
            PermissionUtils.setNotFirstTime(*requestedPermissions)
        }
    }

    fun setSettingButtonText(settingButtonText: CharSequence): PermissionRequest {
        this.settingButtonText = settingButtonText
        return this
    }
}
