package decor

import android.view.Window
import androidx.core.view.WindowCompat

object DecorFitsCompat {
    /** Whether the window's decor keeps its content out of the system bars. */
    @JvmStatic
    fun apply(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
