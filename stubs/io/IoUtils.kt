// Stand-in for the crash reporter's IO helper (internal): closes quietly, logging a failure.
package io

import android.util.Log
import java.io.Closeable
import java.io.IOException

object IoUtils {
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
