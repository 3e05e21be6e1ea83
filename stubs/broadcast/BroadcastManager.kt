// Stand-in for AndroidX LocalBroadcastManager: one shared instance per application, delivering intents to this
// app's own receivers.
package broadcast

import android.content.Context
import android.content.Intent

class BroadcastManager private constructor(private val context: Context) {
    fun sendBroadcast(intent: Intent) {
        context.sendBroadcast(intent.setPackage(context.packageName))
    }

    companion object {
        private var instance: BroadcastManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): BroadcastManager =
            instance ?: BroadcastManager(context.applicationContext ?: context).also { instance = it }
    }
}
