// Stand-in for ViewCompat.getRootWindowInsets over the app's insets wrapper.
package insets

import android.view.View
import androidx.core.view.ViewCompat

object RootInsets {
    @JvmStatic
    fun of(view: View): WindowInsetsWrapper? = ViewCompat.getRootWindowInsets(view)?.let { WindowInsetsWrapper(it) }
}
