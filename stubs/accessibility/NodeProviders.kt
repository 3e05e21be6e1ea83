// Stand-ins for AndroidX accessibility compat pieces as the merged code names them: the node info (the real
// AccessibilityNodeInfoCompat), an accessibility action's command, and the platform node providers that carry a compat
// provider (API 26 and later, and before).
package accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeProvider

typealias NodeInfo = androidx.core.view.accessibility.AccessibilityNodeInfoCompat

interface ViewCommand {
    fun perform(view: View): Boolean
}

open class LegacyNodeProvider(@JvmField val compat: Any) : AccessibilityNodeProvider()

open class ModernNodeProvider(compat: Any) : LegacyNodeProvider(compat)
