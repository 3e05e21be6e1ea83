package ordering

/** An item that sorts by its position. */
open class PositionedItem(@JvmField val position: Int)
