// Stand-in for Compose material's pull-refresh indicator internals: its offset state and its scale from progress.
package indicator

import graphics.LayerScope
import motion.FloatCell

/** The indicator's distance pulled, in pixels. */
class IndicatorState(@JvmField val offsetState: FloatCell = FloatCell())

object IndicatorMath {
    /** The horizontal scale at the given progress (0 hidden, 1 full size). */
    @JvmStatic
    fun horizontalValue(scope: LayerScope, progress: Float): Float = progress.coerceIn(0f, 1f)

    /** The vertical scale at the given progress. */
    @JvmStatic
    fun verticalValue(scope: LayerScope, progress: Float): Float = progress.coerceIn(0f, 1f)
}
