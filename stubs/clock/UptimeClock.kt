// Stand-in for the transport runtime's uptime clock.
package clock

import android.os.SystemClock

class UptimeClock {
    fun getTime(): Long = SystemClock.elapsedRealtime()
}
