// Stand-in for Compose UI's placement internals: Placeable, Placeable.PlacementScope, the default layer block and
// the window-insets rulers (RulerScope values, insets ruler pairs and their animation values).
package placing

import androidx.compose.runtime.O0_2
import graphics.LayerScope
import packing.OffsetPacking
import units.Direction
import units.IntPoint

/** A measured child: its size, its offset correction and, once placed, its position, z-index and layer block. */
open class PlaceableItem(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField
    var offsetCorrection: Long = 0L
    var position: Long = 0L
    var zIndex: Float = 0f
    var layerBlock: ((LayerScope) -> Unit)? = null
    var placed = false

    fun placeAt(position: Long, zIndex: Float, layerBlock: ((LayerScope) -> Unit)?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
        placed = true
    }
}

/** The layer block that leaves every layer property as it is. */
object DefaultLayerBlock {
    @JvmField
    val instance: (LayerScope) -> Unit = {}
}

/** Where children are placed: the parent's width and layout direction, and the placeables placed so far. */
open class PlacingScope(private val parentWidth: Int, private val direction: Direction) {
    val placed = ArrayList<PlaceableItem>()

    fun direction(): Direction = direction
    fun parentWidth(): Int = parentWidth

    companion object {
        /** Records that the placeable is placed in this scope. */
        @JvmStatic
        fun markPlacing(scope: PlacingScope, placeable: PlaceableItem) {
            scope.placed.add(placeable)
        }

        /** Places at the offset, mirrored inside the parent width for right-to-left layouts. */
        @JvmStatic
        fun placeRelative(scope: PlacingScope, placeable: PlaceableItem, offset: Long) {
            var position = offset
            if (scope.direction() != Direction.Ltr && scope.parentWidth() != 0) {
                position = OffsetPacking.pack(scope.parentWidth() - placeable.width - (offset shr 32).toInt(), offset.toInt())
            }
            markPlacing(scope, placeable)
            placeable.placeAt(IntPoint.plus(position, placeable.offsetCorrection), 0f, null)
        }

        @JvmStatic
        fun placeWithLayer(
            scope: PlacingScope, placeable: PlaceableItem, x: Int, y: Int,
            layerBlock: ((LayerScope) -> Unit)?, flags: Int
        ) {
            markPlacing(scope, placeable)
            placeable.placeAt(IntPoint.plus(OffsetPacking.pack(x, y), placeable.offsetCorrection), 0f, layerBlock ?: DefaultLayerBlock.instance)
        }
    }
}

/** The four edge rulers of one insets kind. */
class EdgeRulers(private val left: Any, private val top: Any, private val right: Any, private val bottom: Any) {
    constructor(name: String) : this("$name.left", "$name.top", "$name.right", "$name.bottom")

    fun left(): Any = left
    fun top(): Any = top
    fun right(): Any = right
    fun bottom(): Any = bottom
}

/** An insets kind's current rulers ([start]) and its maximum rulers ([end]). */
class InsetsPair(@JvmField val start: EdgeRulers, @JvmField val end: EdgeRulers)

/** One insets kind's values: current and maximum insets, and while it animates its source and target. */
class InsetsValues {
    var startValue: Any? = null
    var endValue: Any? = null
    var visibleState: Any = androidx.compose.runtime.z_2.v(false)
    var animStart: EdgeRulers = EdgeRulers("animationSource")
    var animStartValue: Any? = null
    var animEnd: EdgeRulers = EdgeRulers("animationTarget")
    var animEndValue: Any? = null
}

/** A growable vector: [a] its items, [b] its size; h() tells whether it holds any. */
class StateVector {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(16)
    @JvmField
    var b: Int = 0

    fun h(): Boolean = b != 0

    fun add(item: Any?) {
        if (b == a.size) a = a.copyOf(b * 2)
        a[b++] = item
    }
}

/** A scatter map read by g(key). */
class RulerValuesMap {
    val map = HashMap<Any?, Any?>()
    fun g(key: Any?): Any? = map[key]
}

/** The insets rulers in use: how many read them, the values per insets kind, and the display-cutout rectangles. */
class RulerRegistry {
    var activeCount: Any = object : O0_2 {
        override fun j(): Int = 0
    }
    val valuesMap = RulerValuesMap()
    val rectStates = StateVector()
    val lines = ArrayList<Any?>()
}

/** The layout node that provides the insets rulers. */
class InsetsLayoutNode(@JvmField val registry: RulerRegistry)
