// Stand-in for AppCompat's internal ViewPropertyAnimatorListener that hides the action-mode view when its fade-out ends.
package androidx.appcompat.app

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

class t_2(private val host: Any?, private val kind: Int) : ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        view.visibility = View.GONE
        view.alpha = 1.0f
    }
}
