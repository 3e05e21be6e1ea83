// Stand-in for the ads SDK's crash shield (internal): a class or object that once threw is
// skipped from then on, and its throwable is logged instead of crashing the app.
package guards

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

object Guard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isCrashing(o: Any): Boolean = synchronized(crashing) { o in crashing }

    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable) {
        synchronized(crashing) { crashing.add(o) }
        Log.e("CrashShieldHandler", "Guarded code threw", t)
    }
}
