// Stand-in for Compose UI's AndroidComposeView as its hover-exit task sees it: the last hover event and its dispatch.
package compose.view

import android.content.Context
import android.view.MotionEvent
import android.view.View

open class ComposeView(context: Context) : View(context) {
    var hoverActive = false
    var lastHoverEvent: MotionEvent? = null

    fun dispatchHoverExit(event: MotionEvent) {
        lastHoverEvent = null
        dispatchGenericMotionEvent(event)
    }

    /** Drops what the view's composition holds (its hover state). */
    fun disposeComposition() {
        hoverActive = false
        lastHoverEvent = null
    }
}
