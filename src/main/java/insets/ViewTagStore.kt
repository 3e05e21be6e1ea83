package insets

import android.view.View
import java.util.WeakHashMap

/** Per-view values kept without holding the views alive. */
object ViewTagStore {
    @JvmField
    val tags = WeakHashMap<View, Any>()
}
