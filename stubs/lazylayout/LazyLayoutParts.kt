// Stand-in for Compose foundation lazy-list internals: the measured item with its placeables, and the semantics action lambda.
package lazylayout

/** A measured lazy-list item: its placeables, their offsets (x, y pairs), its own offset and the layout's main-axis size. */
class MeasuredItem(
    @JvmField val placeables: List<Any?>,
    @JvmField val vertical: Boolean,
    @JvmField val reversed: Boolean,
) {
    @JvmField
    var mainAxisSize: Int = Int.MIN_VALUE
    @JvmField
    var offsets: IntArray = IntArray(placeables.size * 2)
    @JvmField
    var offset: Long = 0L
}

/** A semantics action: kind 2 runs the callback and reports it handled. */
class ActionLambda(private val kind: Int, private val callback: () -> Unit) : () -> Boolean {
    override fun invoke(): Boolean {
        callback()
        return true
    }
}
