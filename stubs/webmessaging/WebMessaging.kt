// Stand-in for androidx.webkit's WebViewCompat message listeners (not linked here): the listeners registered per
// WebView and name, with the origins each accepts.
package webmessaging

import android.webkit.WebView
import java.util.WeakHashMap

object WebMessaging {
    /** Told each message that a page posts to a registered name. */
    fun interface MessageListener {
        fun onPostMessage(view: WebView, message: String?, sourceOrigin: String)
    }

    private val listeners = WeakHashMap<WebView, MutableMap<String, Pair<Set<String>, MessageListener>>>()

    @JvmStatic
    fun addMessageListener(view: WebView, name: String, allowedOrigins: Set<String>, listener: MessageListener) {
        listeners.getOrPut(view) { HashMap() }[name] = allowedOrigins to listener
    }

    @JvmStatic
    fun removeMessageListener(view: WebView, name: String) {
        listeners[view]?.remove(name)
    }
}
