package records

/** An item that sorts by its key. */
open class KeyedItem(@JvmField val key: Int)

/** A record that sorts by its key. */
open class KeyedRecord(@JvmField val key: Long)
