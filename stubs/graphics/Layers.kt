// Stand-in for Compose graphics internals: GraphicsLayerScope with its properties, TransformOrigin packing,
// Path, Outline.Generic, Brush, the layer-block modifier nodes, and Size.
package graphics

import android.graphics.Paint
import android.graphics.Path

/** The scope a layer block writes into. */
interface LayerScope

/** A layer's properties: its packed size, scale on both axes and packed pivot. */
open class LayerProperties(@JvmField var size: Long = 0L) : LayerScope {
    var scaleX = 1f
        private set
    var scaleY = 1f
        private set
    var transformOrigin: Long = Pivots.of(0.5f, 0.5f)
        private set

    fun setHorizontalValue(value: Float) {
        scaleX = value
    }

    fun setVerticalValue(value: Float) {
        scaleY = value
    }

    fun setPivot(value: Long) {
        transformOrigin = value
    }
}

/** TransformOrigin: two fractions as float bits, x high and y low. */
object Pivots {
    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/** A path to draw. */
class GraphicsPath(@JvmField val path: Path = Path())

/** An outline given by a path. */
class PathOutline(@JvmField val path: GraphicsPath)

/** A brush: the paint it draws with. */
class BrushValue(@JvmField val paint: Paint)

/** A modifier node that places its child with a layer block. */
class BlockLayerNode(@JvmField var layerBlock: (LayerScope) -> Unit)

/** A modifier node that places its child with a layer block made from fixed properties. */
class PropertiesLayerNode(@JvmField var layerBlock: (LayerScope) -> Unit)
