// Stand-in for the Compose foundation PagerState base that ItemSizeState extends.
package app.ui.lambda

/** A pager state at page [size] with [fraction] of a page offset. */
abstract class ItemSpec(val size: Int, val fraction: Float) {
    /** How many pages there are. */
    abstract fun itemCount(): Int

    /** The distance between the last down and up of a tap on the pager (a packed app.geometry.PointOffset). */
    val dragDelta: androidx.compose.runtime.e0_2 = androidx.compose.runtime.z_2.v(app.geometry.PointOffset(0L))
}
