package navbar

import android.os.Build
import android.view.Window

object NavigationBarCompat {
    /** Keeps the system from laying its own contrast scrim over the transparent navigation bar. */
    @JvmStatic
    fun update(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }
}
