package analytics

import android.content.Context
import android.os.Bundle
import debugpanel.DebugEntry
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's event logger: forwards each event to Firebase Analytics and keeps it in [events], newest
 * with the highest rank, for the debug panel.
 */
object Analytics {
    @JvmStatic
    val instance: Analytics
        get() = this

    @JvmStatic
    val events: MutableList<DebugEntry> = java.util.Collections.synchronizedList(ArrayList())

    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, eventName: String, params: Bundle? = null) {
        events.add(DebugEntry(key = eventName, value = params?.keySet()?.joinToString { "$it=${params.get(it)}" } ?: "", rank = events.size))
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

    @JvmStatic
    fun logEventWithParams(context: Context, eventName: String, params: Bundle?) = logEvent(context, eventName, params)

    @JvmStatic
    fun sendEvent(context: Context, eventName: String) = logEvent(context, eventName)

    @JvmStatic
    fun trackEvent(context: Context, eventName: String) = logEvent(context, eventName)

    @JvmStatic
    fun trackEventWithParams(context: Context, eventName: String, params: Bundle?) = logEvent(context, eventName, params)
}
