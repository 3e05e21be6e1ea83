// Stand-in for Compose's forEachGesture: runs block for one gesture after another while the caller is active.
package app.gestureloop

import app.pointer.PointerInputHost
import app.pointer.PointerScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

object GestureLoops {
    suspend fun forEachGesture(host: PointerInputHost, block: suspend PointerScope.() -> Unit) {
        while (coroutineContext.isActive) {
            host.awaitPointerEventScope(block)
        }
    }
}
