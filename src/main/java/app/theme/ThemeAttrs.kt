package app.theme

import android.annotation.SuppressLint
import android.provider.Settings
import app.lifecycle.ActivityTracker

/** Identity of this install: the device id sent to the backends and hashed for the free-use counter. */
object ThemeAttrs {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun deviceId(): String =
        Settings.Secure.getString(ActivityTracker.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The value the device check salts and hashes: the same device id. */
    @JvmStatic
    fun appSignature(): String = deviceId()
}
