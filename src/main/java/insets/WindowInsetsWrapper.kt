package insets

import androidx.core.view.WindowInsetsCompat

/** A window insets pass; the bars' sizes are read through [impl]. */
class WindowInsetsWrapper(@JvmField val impl: WindowInsetsCompat) {
    /** The system window insets, side by side. */
    fun left(): Int = impl.systemWindowInsetLeft
    fun top(): Int = impl.systemWindowInsetTop
    fun right(): Int = impl.systemWindowInsetRight
    fun bottom(): Int = impl.systemWindowInsetBottom

    fun leftInset(): Int = left()
    fun rightInset(): Int = right()
    fun bottomInset(): Int = bottom()

    /** The same insets with new system window insets. */
    fun replace(left: Int, top: Int, right: Int, bottom: Int) =
        WindowInsetsWrapper(impl.replaceSystemWindowInsets(left, top, right, bottom))

    companion object {
        /** Insets fully used up: nothing is left for the children. */
        @JvmField
        val CONSUMED = WindowInsetsWrapper(WindowInsetsCompat.CONSUMED)
    }
}
