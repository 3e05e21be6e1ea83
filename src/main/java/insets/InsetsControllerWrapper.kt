package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** Holds the window's insets controller; callers reach the bars through [impl]. */
class InsetsControllerWrapper(window: Window, view: View) {
    @JvmField
    val impl = WindowInsetsControllerCompat(window, view)
}
