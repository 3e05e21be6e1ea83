// Stand-in name for the app's window insets wrapper: the same thing as insets.WindowInsetsWrapper.
package insets

typealias InsetsSnapshot = WindowInsetsWrapper

/** Stand-in for ViewCompat's view-to-listener table that inset helpers keep (only read here). */
object ViewSupport {
    @JvmField
    val viewMap = java.util.WeakHashMap<android.view.View, Any?>()
}
