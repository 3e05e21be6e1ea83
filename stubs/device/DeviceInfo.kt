// Stand-in for OMID's device info: the UiModeManager, once a context has been given.
package device

import android.app.UiModeManager

object DeviceInfo {
    @JvmField
    var uiModeManager: UiModeManager? = null
}
