// Stand-in for the AppLovin SDK's internal logger (obfuscated name): writes to the Android log.
package com.applovin.impl.sdk

import android.util.Log

open class m_2 {
    companion object {
        /** Logs message under tag at the given android.util.Log priority. */
        @JvmStatic
        fun b(logger: m_2, tag: String, priority: Int, message: String) {
            Log.println(priority, tag, message)
        }
    }
}
