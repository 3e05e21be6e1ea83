package com.bumptech.glide

import androidx.core.app.NotificationManagerCompat
import app.preference.defaults.AppHolder

/**
 * Shared static helpers of the app under this name. Add members here as their callers need them.
 */
object e_2 {

    /** Whether asking for the notification permission makes sense now: the app's notifications are off. */
    @JvmStatic
    fun m(): Boolean = !NotificationManagerCompat.from(AppHolder.context).areNotificationsEnabled()

    /** The serializer kotlinx.serialization has built in for [type]'s class, or null. */
    @JvmStatic
    fun x(type: reflection.TypeRef): Any? =
        if (type.kClass.javaPrimitiveType != null || type.kClass == String::class) serializers.ClassSerializer(type) else null

    /** The crash report kept in [file]. */
    @JvmStatic
    fun o(file: java.io.File): reports.ReportData = reports.ReportData(file)

    /** [html] as styled text, legacy mode (HtmlCompat.fromHtml). */
    @JvmStatic
    fun i(html: String): android.text.Spanned =
        androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** Hands an OMID attestation request to the ad-verification SDK, which this build doesn't have: it is logged. */
    @JvmStatic
    fun a(context: android.content.Context, mechanism: String, args: attestation.AttestationArgs) {
        android.util.Log.d("OMIDLIB", "Attestation request '$mechanism' (${args.values.size} values) for ${context.packageName}: no verification SDK")
    }
}
