// Stand-in for a library-internal animated button drawable: it keeps the callbacks of its animation and takes a tint.
package drawables

import android.graphics.drawable.ColorDrawable

open class TintAnimatedDrawable : ColorDrawable() {
    val animationCallbacks: ArrayList<Any> = ArrayList()
}
