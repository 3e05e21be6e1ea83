// Stand-in for OMID's attestation message listener (kind 1): hands each JSON message of the page to the binding's
// handler when it is a ValueListener.
package bridge

import android.webkit.WebView
import listeners.ValueListener
import org.json.JSONObject
import support.ListenerBinding
import webmessaging.WebMessaging

class AttestationListener(val binding: ListenerBinding, val kind: Int) : WebMessaging.MessageListener {
    override fun onPostMessage(view: WebView, message: String?, sourceOrigin: String) {
        val json = try {
            JSONObject(message ?: return)
        } catch (e: org.json.JSONException) {
            return
        }
        (binding.handler as? ValueListener)?.accept(json)
    }
}
