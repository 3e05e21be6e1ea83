package adapters

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.insets.SystemBarInsets

/**
 * Hands each insets pass of a view to onInsets as the system bars' SystemBarInsets; the insets go
 * on unchanged.
 */
class InsetsListenerAdapter(private val onInsets: (Any?) -> Any?, @Suppress("unused") private val kind: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        onInsets(SystemBarInsets(bars.left, bars.top, bars.right, bars.bottom))
        return insets
    }
}
