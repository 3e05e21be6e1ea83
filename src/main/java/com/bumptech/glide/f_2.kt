package com.bumptech.glide

import app.lifecycle.ActivityTracker
import com.obverex.photoeditor.apps.databinding.ActivitySplashBinding
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

/**
 * The splash progress: shown on the splash's progress bar; at 100 the "init done" hook runs once, unless the splash
 * holds an ad of its own, whose dismissal (or failure, or the timeout) moves on instead.
 */
object f_2 {
    /** Runs once when the progress reaches 100 with no splash ad in hand (the splash sets it to navigateNext). */
    @JvmField
    var f: Runnable? = null

    /** Sets the splash progress in percent; 0 starts over. */
    @JvmStatic
    fun t(progress: Int) {
        val splash = ActivityTracker.currentActivity?.get() as? SplashActivity
        (splash?.binding as? ActivitySplashBinding)?.progressBar?.progress = progress.coerceIn(0, 100)
        if (progress >= 100 && splash?.interstitialAd == null) {
            val hook = f
            f = null
            hook?.run()
        }
    }

    /** The items as an immutable list. */
    @JvmStatic
    fun <T> L(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    /** The items as an immutable set. */
    @JvmStatic
    fun <T> M(items: Iterable<T>): ImmutableSet<T> = items.toImmutableSet()

    /** The folder that the crash (instrument) reports are written to, in the app cache. */
    @JvmStatic
    fun m(): java.io.File? = java.io.File(com.facebook.k_2.a().cacheDir, "instrument")

    /** Writes a report's text to [fileName] in the instrument folder; a failed write leaves no report. */
    @JvmStatic
    fun O(fileName: String?, content: String?) {
        val dir = m() ?: return
        if (fileName == null || content == null) return
        try {
            dir.mkdirs()
            java.io.File(dir, fileName).writeText(content)
        } catch (e: Exception) {
        }
    }

    /**
     * Uploads [reports] under [name] to the Facebook graph; no Facebook server is reachable from this build, so the
     * callback hears of the failure and the reports stay for a later try.
     */
    @JvmStatic
    fun F(name: String, reports: org.json.JSONArray, callback: reporting.SendReportsCallback) {
        callback.onCompleted(java.io.IOException("No Facebook graph server for $name"))
    }
}
