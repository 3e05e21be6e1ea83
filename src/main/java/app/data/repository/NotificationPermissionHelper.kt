/*
 * Gates the Android 13+ notification permission request behind remote settings and a session
 * count, and acts as a model-loader, raw-resource and codec-adapter factory.
 * requestNotificationPermission answers through its callback with false or true, or hands the
 * callback to a permission dialog. The decision uses shouldShowPermissionPrompt,
 * getPermissionPromptSource and the process-wide notificationPromptShown flag, in that order. The
 * sdkInt and context chosen in the constructors decide which ResourceIdLoader buildLoader returns.
 */
package app.data.repository

import adapter.AdapterConfiguration
import android.Manifest
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.os.Build
import callbacks.ResultForwarder
import codec.CodecAdapter
import codec.CodecAdapterFactory
import config.RemoteSettings
import dialogs.PermissionPromptDialog
import media.MediaLog
import media.Util
import mime.MimeTypeUtil
import app.permission.handler.PermissionUtils
import support.DialogLauncher
import support.SharedFactory
import sync.SynchronousFactory
import java.io.IOException
import java.io.InputStream

class NotificationPermissionHelper : ModelLoaderFactory, ResourceFetcher, CodecAdapterFactory {
    @JvmField
    val sdkInt: Int

    @JvmField
    val context: Context

    /**
     * Stores the given context as it is, with no switch to the application context.
     */
    constructor(context: Context, sdkInt: Int, isAmazon: Boolean) {
        this.sdkInt = sdkInt
        this.context = context
    }

    constructor(context: Context, sdkInt: Int) {
        this.sdkInt = sdkInt
        // Only sdkInt 7 keeps the caller's context; any other value, e.g. 0, stores the
        // application context that buildLoader later passes on.
        this.context = when (sdkInt) {
            7 -> context
            else -> context.applicationContext
        }
    }

    companion object {
        /**
         * Process-wide flag in the companion; it is set before the dialog is shown, so while it
         * stays true requestNotificationPermission answers false instead of prompting again.
         */
        @JvmField
        var notificationPromptShown = false

        @JvmStatic
        fun getPermissionPromptSource(): String {
            if (RemoteSettings.instance == null) {
                RemoteSettings.instance = RemoteSettings(6)
            }
            // Lowercasing lets the comparison with "home" in requestNotificationPermission ignore
            // case, e.g. a remote value "Home" becomes "home".
            return RemoteSettings.instance!!.getString("notif_permission").lowercase()
        }

        @JvmStatic
        fun shouldShowPermissionPrompt(): Boolean {
            if (RemoteSettings.instance == null) {
                RemoteSettings.instance = RemoteSettings(6)
            }
            // A remote value of 0 falls back to 1. Example: with threshold 3, a current count of 2
            // returns false and 3 returns true.
            val threshold = RemoteSettings.instance!!.getNumber("notification_permission_session_count").toInt().takeIf { it != 0 } ?: 1

            val currentCount = com.facebook.internal.x_2.I()
            val shouldShow = currentCount >= threshold
            return shouldShow
        }
    }

    override fun getResourceClass(): Class<*> {
        return AssetFileDescriptor::class.java
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: AdapterConfiguration): CodecAdapter {
        val sdkLevel = Util.sdkLevel
        // The asynchronous adapter is used from API 31, or on API 28 to 30 when the device reports
        // the checked system feature; API 29 without the feature, or any level below 28, uses
        // SynchronousFactory.
        if (sdkLevel >= 23 &&
            (sdkLevel >= 31 ||
                    (sdkLevel >= 28 && context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")))
        ) {
            // The format is cast to this type, so a configuration carrying another format type
            // throws ClassCastException.
            val trackType =
                MimeTypeUtil.getTrackType((configuration.format as androidx.media3.common.b_2).n)
            MediaLog.info(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType)
            )
            return SharedFactory(trackType).createAdapter(configuration)
        }
        return SynchronousFactory(29).createAdapter(configuration)
    }

    override fun openRawResource(i: Int, theme: Resources.Theme?, resources: Resources): Any? {
        // The theme is ignored; the result is an AssetFileDescriptor, matching getResourceClass
        // and the cast in closeResource.
        return resources.openRawResourceFd(i)
    }

    @Throws(IOException::class)
    override fun closeResource(o: Any?) {
        (o as AssetFileDescriptor).close()
    }

    fun requestNotificationPermission(i: Int, callback: (Boolean) -> Unit) {
        // Below API 33 the loop is skipped and the callback gets true.
        if (Build.VERSION.SDK_INT >= 33) {
            val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            val preferences = PermissionUtils.preferences
            for (permission in permissions.copyOf()) {
                if (PermissionUtils.isNotGranted(permission)) {
                    // Permission missing: each branch below returns, so the callback is either
                    // invoked once with false or handed to the dialog.
                    val shouldShow = shouldShowPermissionPrompt()
                    if (!shouldShow) {
                        callback.invoke(false)
                        return
                    }
                    if (RemoteSettings.instance == null) {
                        RemoteSettings.instance = RemoteSettings(6)
                    }
                    val targetNth =
                            RemoteSettings.instance!!
                                .getNumber("notification_permission_nth_home_seen")
                                .toInt()
                                .takeIf { it != 0 }
                                ?: 1
                    val source = getPermissionPromptSource()
                    val targetSource = "home".lowercase()
                    // All three must hold: e.g. source "home", i = 2 and targetNth 2 shows the
                    // dialog; i = 1 or an already set flag answers false.
                    if (source == targetSource && i >= targetNth && !notificationPromptShown) {
                        notificationPromptShown = true
                        // On this path the callback is not invoked here; it is wrapped and given
                        // to the dialog.
                        val forwarder = ResultForwarder(7, callback)
                        DialogLauncher.show(
                            context,
                            PermissionPromptDialog(context, forwarder)
                        )
                        return
                    }
                    callback.invoke(false)
                    return
                }
            }
        }
        // Reached below API 33 or when the permission is already granted.
        callback.invoke(true)
    }

    override fun buildLoader(factory: MultiModelLoaderFactory): ModelLoader {
        // sdkInt 0 passes this helper itself as the loader's source; any other value passes a
        // loader the factory builds for boxed Integer models and InputStream data.
        return when (sdkInt) {
            0 -> ResourceIdLoader(context, this)
            else -> ResourceIdLoader(context, factory.build(Int::class.javaObjectType, InputStream::class.java))
        }
    }
}
