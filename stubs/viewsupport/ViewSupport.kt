// Stand-in for ViewCompat's insets hooks (setWindowInsetsAnimationCallback, setOnApplyWindowInsetsListener) under other names.
package viewsupport

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

object ViewInsetsSupport {
    @JvmStatic
    fun setAnimationCallback(view: View, callback: WindowInsetsAnimationCompat.Callback?) =
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}

object ViewSupport {
    @JvmStatic
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
