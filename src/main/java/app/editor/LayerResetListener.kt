/*
 * Once an animation ends, resets the layout's layer type to none so that it no longer keeps a
 * hardware or software layer.
 */
package app.editor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.LinearLayout

class LayerResetListener(layout: LinearLayout, val kind: Int) : AnimatorListenerAdapter() {
    val view: View = layout

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // Both kind values clear the layer type, so kind does not change the behavior.
            0 -> view.setLayerType(View.LAYER_TYPE_NONE, null)
            else -> view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
