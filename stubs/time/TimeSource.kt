// Stand-in for a library clock.
package time

class TimeSource {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
    fun elapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()
}
