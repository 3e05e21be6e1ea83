package drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.obverex.photoeditor.apps.view.SplashProgressBar

/**
 * The track and progress layers of a [SplashProgressBar]. A level change moves the progress tip,
 * so the bar is redrawn with it, and its indicator and percent text follow.
 */
class ProgressLayerDrawable(layers: Array<Drawable?>, private val bar: SplashProgressBar) : LayerDrawable(layers) {
    override fun onLevelChange(level: Int): Boolean {
        val changed = super.onLevelChange(level)
        bar.invalidate()
        return changed
    }
}
