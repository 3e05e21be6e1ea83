/*
 * Logs an analytics event named by a per-AdType prefix plus the given suffix, with the time
 * clamped into 0..maxTime under the key "time2".
 */
package ads.interstitial

import android.app.Activity

import analytics.Analytics
import androidx.core.os.bundleOf

class IntersEventLogger(val activity: Activity, val adType: AdType) {
    fun logTimedEvent(time: Long, maxTime: Long, suffix: String) {
        // coerceIn throws IllegalArgumentException when maxTime is negative; with maxTime 5000, a
        // time of 9000 becomes 5000 and -3 becomes 0.
        val clamped = time.coerceIn(0L, maxTime)
        val params = bundleOf("time2" to clamped)
        val namePrefix =
                when (adType) {
                    AdType.APP_OPEN -> "app_open_"
                    AdType.INTERS -> "inters_"
                    AdType.REWARDED -> "rewarded_"
                }
        Analytics.instance.logEvent(activity, namePrefix + suffix, params)
    }
}
