// Stand-in for the Facebook SDK's crash shield: a class that threw is marked, and its guarded code is skipped after.
package shield

import android.util.Log
import java.util.Collections

object CrashShield {
    private val crashing = Collections.synchronizedSet(HashSet<Class<*>>())

    @JvmStatic
    fun isCrashing(owner: Class<*>): Boolean = crashing.contains(owner)

    @JvmStatic
    fun handle(owner: Class<*>, error: Throwable) {
        crashing.add(owner)
        Log.w("CrashShield", "Disabled " + owner.name, error)
    }
}
