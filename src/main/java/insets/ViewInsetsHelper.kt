package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object ViewInsetsHelper {

    /** Asks for a new insets pass on the view. */
    @JvmStatic
    fun requestInsets(view: View) = ViewCompat.requestApplyInsets(view)

    /** Asks, through AndroidX, for a new insets pass on the view. */
    @JvmStatic
    fun applyInsets(view: View) = ViewCompat.requestApplyInsets(view)

    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
