package com.facebook.appevents

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Base of the error payloads of an AI request (CustomResult, CreditsErrorMessage), carried by
 * ads.result.ErrorResult. Static helpers that other files call on this name go in the companion.
 */
abstract class m_2 {
    companion object {
        /** Lets the activity draw behind transparent status and navigation bars (edge to edge). */
        @JvmStatic
        fun p(activity: Activity) {
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window.navigationBarColor = Color.TRANSPARENT
        }

        /** The app-indexing request path for the Facebook app [appId] (the view tree goes as [json]). */
        @JvmStatic
        fun g(@Suppress("UNUSED_PARAMETER") json: String, @Suppress("UNUSED_PARAMETER") accessToken: Any?, appId: String): String =
            "$appId/app_indexing"

        /** The drawable resource [resId] (AppCompatResources.getDrawable). */
        @JvmStatic
        fun m(context: android.content.Context, resId: Int): android.graphics.drawable.Drawable? =
            androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)

        /** Whether the WebView feature is supported: this build links no androidx.webkit, so none is. */
        @JvmStatic
        fun n(@Suppress("UNUSED_PARAMETER") feature: String): Boolean = false
    }
}
