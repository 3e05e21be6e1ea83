// Stand-in for the Compose foundation PagerState base that ItemSizeState extends.
package app.ui.lambda

/** A pager state at page [size] with [fraction] of a page offset. */
abstract class ItemSpec(val size: Int, val fraction: Float) {
    /** How many pages there are. */
    abstract fun itemCount(): Int
}
