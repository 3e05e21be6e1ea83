// Stand-in for Compose UI node internals: a layout node's modifier, the alignment-lines collector with its owner's
// coordinates, and a modifier node's draw scope.
package nodes

import android.graphics.Canvas
import androidx.compose.ui.Modifier

/** A layout node: the modifier it applies. */
class UiNode {
    var modifier: Modifier = Modifier
        private set

    fun applyModifier(modifier: Modifier) {
        this.modifier = modifier
    }
}

/** A layout's coordinates: its packed int size, and its offset in the root (packed floats). */
class NodeCoordinates(private var size: Long = 0L, private val rootOffset: Long = 0L) {
    fun size(): Long = size

    /** A packed float offset moved into root coordinates. */
    fun toRoot(offset: Long): Long {
        val x = Float.fromBits((offset shr 32).toInt()) + Float.fromBits((rootOffset shr 32).toInt())
        val y = Float.fromBits(offset.toInt()) + Float.fromBits(rootOffset.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

/** A layout node's measure and layout delegate: refresh() marks its alignment lines to be read again. */
class LayoutDelegateRef {
    var refreshCount = 0
        private set

    fun refresh() {
        refreshCount++
    }
}

class LayoutNodeRef {
    @JvmField
    val delegate = LayoutDelegateRef()
}

/** The node whose alignment lines are collected. */
class LinesOwner(private val coordinates: NodeCoordinates = NodeCoordinates(), private val layoutNode: LayoutNodeRef = LayoutNodeRef()) {
    fun coordinates(): NodeCoordinates = coordinates
    fun layoutNode(): LayoutNodeRef = layoutNode
}

/** Collects ruler values; [position] starts at the unspecified sentinel until the first collection sets it. */
class LinesCollector(@JvmField val owner: LinesOwner = LinesOwner()) {
    @JvmField
    var active = false
    @JvmField
    var position: Long = 9223372034707292159L
    @JvmField
    var size: Long = 0L
    val values = LinkedHashMap<Any?, Int>()

    fun record(ruler: Any?, value: Int) {
        values[ruler] = value
    }
}

/** A draw modifier node's scope: it draws onto [canvas], and drawContent() draws the content below it. */
class NodeDrawScope(@JvmField val canvas: Canvas?, private val content: (Canvas?) -> Unit = {}) {
    fun drawContent() = content(canvas)
}
