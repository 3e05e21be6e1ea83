package app.player.controls

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Hides a player's controls after a quiet spell, and slides the overflow row in and out.
 */
class ControlsVisibilityManager(private val controls: View, overflow: View) {

    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { controls.visibility = View.GONE }

    val overflowShowAnimator: ObjectAnimator = ObjectAnimator.ofFloat(overflow, View.TRANSLATION_X, overflow.width.toFloat(), 0f)
    val overflowHideAnimator: ObjectAnimator = ObjectAnimator.ofFloat(overflow, View.TRANSLATION_X, 0f, overflow.width.toFloat())

    /** Shows the controls and starts the hide timer again. */
    fun resetHideTimer() {
        controls.visibility = View.VISIBLE
        handler.removeCallbacks(hide)
        handler.postDelayed(hide, 3000L)
    }
}
