// Stand-in for Compose's awaitFirstDown: waits for an event in which every pointer has just gone down and returns
// the first change (unconsumed ones only, when asked).
package app.gesture

import app.pointer.PointerChecks
import app.pointer.PointerPass
import app.pointer.PointerScope

object GestureWaits {
    @JvmStatic
    suspend fun awaitFirstDown(scope: PointerScope, requireUnconsumed: Boolean, pass: PointerPass): Any {
        while (true) {
            val event = scope.awaitPointerEvent(pass)
            if (event.changes.isNotEmpty() && event.changes.all { PointerChecks.isDown(it) && !(requireUnconsumed && it.isConsumed) }) {
                return event.changes[0]
            }
        }
    }
}
