// Stand-in for Compose foundation's WindowInsetsHolder and its InsetsListener: the latest window insets of a view,
// kept while at least one composable reads them.
package app.compose

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class InsetsHolder {
    @JvmField
    var accessCount = 0
    var insets: WindowInsetsCompat? = null
    var animating = false

    @JvmField
    val insetsListener = InsetsListener(this)
}

/** Keeps the holder's insets current, through animations too. */
class InsetsListener(private val holder: InsetsHolder) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE), View.OnAttachStateChangeListener,
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!holder.animating) holder.insets = insets
        return insets
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        holder.animating = true
    }

    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat {
        holder.insets = insets
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        holder.animating = false
    }

    override fun onViewAttachedToWindow(view: View) = view.requestApplyInsets()

    override fun onViewDetachedFromWindow(view: View) = Unit
}
