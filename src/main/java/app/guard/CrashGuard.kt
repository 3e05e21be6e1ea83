package app.guard

import android.util.Log
import java.util.Collections

/** Keeps a failing part from failing again: once a class reports a crash, it is disabled. */
object CrashGuard {
    private val disabled = Collections.synchronizedSet(HashSet<Class<*>>())

    @JvmStatic
    fun isDisabled(part: Class<*>): Boolean = part in disabled

    @JvmStatic
    fun report(part: Class<*>, error: Throwable) {
        disabled.add(part)
        Log.w("CrashGuard", "${part.name} disabled after an error", error)
    }
}
