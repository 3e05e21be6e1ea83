// Stand-in for ViewCompat.onApplyWindowInsets over the app's insets wrapper.
package insets

import android.view.View
import androidx.core.view.ViewCompat

object ViewInsets {
    @JvmStatic
    fun applyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper =
        WindowInsetsWrapper(ViewCompat.onApplyWindowInsets(view, insets.impl))
}
