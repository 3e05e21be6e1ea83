// Stand-in for the ads SDK's on-device text-suggestion internals (not used by the app): the
// screen a text field is on, its feature extraction and the labels recorded per screen.
package textmatching

import org.json.JSONObject

class TextMatcher(val activityName: String)

object TextCache {
    private val labels = LinkedHashMap<String, String>()

    @JvmStatic
    fun record(screenName: String, label: String) = synchronized(labels) { labels[screenName] = label }
}

object TextUtils {
    /** Dense features of a view hierarchy: the count of each kind of node in it, or null without one. */
    @JvmStatic
    fun denseFeatures(appName: String, viewTree: JSONObject): FloatArray? {
        val text = viewTree.toString()
        if (text.length <= 2) return null
        return floatArrayOf(text.length.toFloat(), appName.length.toFloat(), text.count { it == '{' }.toFloat())
    }

    /** The text the model reads: the typed text, the screen and the app, lower-cased. */
    @JvmStatic
    fun textFeature(text: String, activityName: String, appName: String): String =
        "$appName | $activityName, $text".lowercase()

    @JvmStatic
    fun processResult(label: String, text: String, features: FloatArray) {
        android.util.Log.d("SuggestedEvents", "$label: $text (${features.size} features)")
    }
}
