package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import listeners.ConfigListener

/** The process-wide Firebase Analytics instance, created once under [lock], and the paywall config listener. */
object AnalyticsHolder {
    @JvmField
    val lock = Any()

    @JvmStatic
    @Volatile
    var instance: FirebaseAnalytics? = null

    @JvmStatic
    var configListener: ConfigListener? = null
}
