package insets

import android.view.View
import androidx.core.view.ViewCompat

/** Asks for a new insets pass on a view. */
object ViewInsetsRequest {
    @JvmStatic
    fun requestApplyInsets(view: View) = ViewCompat.requestApplyInsets(view)
}
