package insets

import androidx.core.view.WindowInsetsCompat

/** A window insets pass; the bars' sizes are read through [impl]. */
class WindowInsetsWrapper(@JvmField val impl: WindowInsetsCompat) {
    companion object {
        /** Insets fully used up: nothing is left for the children. */
        @JvmField
        val CONSUMED = WindowInsetsWrapper(WindowInsetsCompat.CONSUMED)
    }
}
