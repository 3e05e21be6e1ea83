package items

/** A row of a dialog's item list. */
open class Item
