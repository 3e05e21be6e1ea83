// Stand-in for Compose runtime's DisposableEffectResult: dispose() undoes what its effect did, by kind.
package app.compose

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import motion.TrackedItem
import motion.TrackerState
import viewsupport.ViewInsetsSupport
import viewsupport.ViewSupport

class DisposableResult(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    fun dispose() {
        when (kind) {
            0 -> {
                // The last reader removes the listeners from the view.
                val holder = first as InsetsHolder
                val view = second as View
                holder.accessCount--
                if (holder.accessCount == 0) {
                    ViewInsetsSupport.setAnimationCallback(view, null)
                    ViewSupport.setInsetsListener(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }
            2 -> ((first as androidx.compose.foundation.lazy.layout.D_2).c).remove(second)
            3 -> (first as TrackerState).items.remove(second as TrackedItem)
            4, 5 -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks)
        }
    }
}
