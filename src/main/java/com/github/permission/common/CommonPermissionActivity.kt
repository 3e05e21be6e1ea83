/*
 * Reads a request from the intent extras, then recheckPermissions picks one route for the
 * permissions still missing: finish as granted, the all-files access screen, the overlay screen,
 * or the runtime permission dialog. Results return through the launchers to ActivityResultHandler.
 * onPermissionsDenied either finishes with the denials or shows a dialog whose buttons run
 * DeniedFallbackAction. onRequestFinished answers the listener polled from requestedPermissions,
 * answers only once, and closes the screen without animation. The launchers are fields because the
 * Activity Result API requires registration before the activity is started.
 */
package com.github.permission.common

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.permission.handler.ActivityResultHandler
import app.permission.handler.DeniedFallbackAction
import app.permission.handler.LaunchIntentAction
import app.permission.handler.PermissionUtils
import java.util.ArrayDeque
import java.util.Deque
import listener.PermissionListener

/**
 * The invisible screen that asks for the permissions a PermissionRequest names (its extras), shows
 * the denied dialog with a way to the app's settings, and answers the request's listener.
 */
class CommonPermissionActivity : AppCompatActivity() {

    /**
     * From the "permissions" extra; when it is empty, the first recheck finishes as granted
     * straight away.
     */
    var permissions: Array<String> = emptyArray()
    var denyTitle: CharSequence? = null
    var denyMessage: CharSequence? = null
    var settingButton: Boolean = true
    var settingButtonText: CharSequence? = null
    var deniedCloseText: CharSequence? = null
    var targetPackageName: String? = null
    /**
     * Set by onRequestFinished so that later results neither answer a second listener nor call
     * finish again.
     */
    private var finished = false

    /**
     * The int tells ActivityResultHandler which result it is handling; both overlay launchers pass
     * 2.
     */
    @Suppress("UNCHECKED_CAST")
    private fun resultHandler(action: Int) = ActivityResultHandler(this, action) as ActivityResultCallback<ActivityResult>

    val appSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(3))
    val manageExternalStorageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(0))
    val systemAlertWindowLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(2))
    val systemAlertWindowSettingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultHandler(2))

    /**
     * Its result maps each requested permission to whether it was granted.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        permissions = extras?.getStringArray("permissions") ?: emptyArray()
        denyTitle = extras?.getCharSequence("deny_title")
        denyMessage = extras?.getCharSequence("deny_message")
        // Defaults when the extras are missing: settings button shown, labels "Settings" and
        // "Close", this app's own package, and the current orientation.
        settingButton = extras?.getBoolean("setting_button", true) ?: true
        settingButtonText = extras?.getCharSequence("setting_button_text") ?: "Settings"
        deniedCloseText = extras?.getCharSequence("denied_dialog_close_text") ?: "Close"
        targetPackageName = extras?.getString("package_name") ?: packageName
        requestedOrientation = extras?.getInt("screen_orientation", requestedOrientation) ?: requestedOrientation
        // A recreated activity skips this, so a request that is already running is not launched a
        // second time.
        if (savedInstanceState == null) recheckPermissions(false)
    }

    /** Asks for what is still missing, or finishes when nothing is ([fromSettings]: back from a settings screen). */
    fun recheckPermissions(fromSettings: Boolean) {
        val missing = permissions.filter { !isGranted(it) }
        when {
            // The order matters: with nothing missing, the request is granted. Back from a
            // settings screen, whatever is still missing is reported as denied without asking
            // again. All-files access comes before overlay, and the runtime dialog is used only
            // when neither special permission is missing.
            missing.isEmpty() -> onRequestFinished(null)
            fromSettings -> onRequestFinished(missing)
            // Below R, isGranted reports MANAGE_EXTERNAL_STORAGE as granted, so it never reaches
            // this branch there.
            Manifest.permission.MANAGE_EXTERNAL_STORAGE in missing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                LaunchIntentAction(this, Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$targetPackageName")), 0).invoke()
            Manifest.permission.SYSTEM_ALERT_WINDOW in missing ->
                LaunchIntentAction(this, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$targetPackageName")), 1).invoke()
            else -> permissionsLauncher.launch(missing.toTypedArray())
        }
    }

    /**
     * The two special permissions are checked through their own system APIs, because the runtime
     * permission dialog does not grant them.
     */
    private fun isGranted(permission: String): Boolean = when (permission) {
        Manifest.permission.MANAGE_EXTERNAL_STORAGE -> isExternalStorageManager()
        Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(this)
        else -> PermissionUtils.isGranted(permission)
    }

    /** Shows the denied dialog when there is a message for it, else finishes with the denials. */
    fun onPermissionsDenied(deniedPermissions: List<String>) {
        // Without a message, no dialog is shown and the denials go straight back to the listener.
        if (denyMessage.isNullOrEmpty()) {
            onRequestFinished(deniedPermissions)
            return
        }
        // Each action gets its own copy of the list. The action passed 0 is run by the settings
        // button and the one passed 1 by the close button.
        showDeniedDialog(
            denyTitle,
            denyMessage,
            if (settingButton) settingButtonText else null,
            deniedCloseText,
            DeniedFallbackAction(this, ArrayList(deniedPermissions), 0),
            DeniedFallbackAction(this, ArrayList(deniedPermissions), 1)
        )
    }

    fun showDeniedDialog(
        title: CharSequence?,
        message: CharSequence?,
        settingText: CharSequence?,
        closeText: CharSequence?,
        onPositive: () -> Unit,
        onNegative: () -> Unit
    ) {
        // Not cancelable, so the dialog can only be closed with a button, and each button runs its
        // action.
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(closeText) { _, _ -> onNegative() }
        // A null settingText leaves the dialog with only the close button.
        if (settingText != null) builder.setPositiveButton(settingText) { _, _ -> onPositive() }
        builder.show()
    }

    /** Answers the waiting request: granted when [deniedPermissions] is null or empty. */
    fun onRequestFinished(deniedPermissions: List<String>?) {
        if (finished) return
        finished = true
        // poll removes the head of the deque, or gives null when it is empty, in which case the
        // result is dropped and the screen still closes.
        val listener = requestedPermissions.poll()
        if (deniedPermissions.isNullOrEmpty()) listener?.onPermissionGranted() else listener?.onPermissionDenied(deniedPermissions)
        finish()
        // Passing zero for both animations closes this invisible screen with no transition.
        overridePendingTransition(0, 0)
    }

    companion object {
        /** The listeners of started requests, newest first. */
        @JvmStatic
        val requestedPermissions: Deque<PermissionListener> = ArrayDeque()

        /**
         * Before Android R there is no all-files access permission, so it counts as held.
         */
        @JvmStatic
        fun isExternalStorageManager(): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
    }
}
