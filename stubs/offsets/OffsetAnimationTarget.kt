// Stand-in for a library-internal view whose offset animates: applyOffset moves the view by the offset.
package offsets

import android.view.View

open class OffsetAnimationTarget(val view: View) {
    open fun applyOffset(offset: Float) {
        view.translationY = offset
    }
}
