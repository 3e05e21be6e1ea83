package model

/** A bar layout type: the views or items it manages and an alignment flag. */
open class IndexedItems(val items: List<*>, val alignment: Int)
