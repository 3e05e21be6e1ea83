// Stand-in for androidx.activity's edge-to-edge internals (obfuscated names G_2, H_2, n_2, s_2,
// o_2, p_2, r_2) that SystemUIController calls: a bar style with its scrims, the default scrim
// colours, and per-API ways to lay the window out edge to edge with those scrims.
package androidx.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Whether the resources are in night mode. */
object G_2 {
    @JvmField
    val a: (Resources) -> Boolean = { res ->
        (res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

/** A bar's style: the scrim in light mode, the scrim in dark mode, and how dark mode is found. */
class H_2(@JvmField val lightScrim: Int, @JvmField val darkScrim: Int, @JvmField val detectDarkMode: (Resources) -> Boolean) {
    fun scrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}

/** The default scrims: [a] translucent white for light mode, [b] translucent black for dark mode. */
object n_2 {
    @JvmField
    val a: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val b: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

/** Lays [window] out edge to edge with the bars' scrims and icon colours. */
interface s_2 {
    fun a(statusBarStyle: H_2, navigationBarStyle: H_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean)
}

/** Before API 26: the navigation bar keeps its dark scrim, since its icons can't turn dark. */
open class o_2 : s_2 {
    override fun a(statusBarStyle: H_2, navigationBarStyle: H_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.darkScrim
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !statusBarIsDark
    }
}

/** API 26 to 28: both bars get their scrims and icon colours. */
open class p_2 : s_2 {
    override fun a(statusBarStyle: H_2, navigationBarStyle: H_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = !statusBarIsDark
        controller.isAppearanceLightNavigationBars = !navigationBarIsDark
    }
}

/** API 29 and later: fully transparent bars, without the system's own contrast scrim. */
open class r_2 : p_2() {
    override fun a(statusBarStyle: H_2, navigationBarStyle: H_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        super.a(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
    }
}
