/*
 * Bar state holder wrapping an IndexedItems; the no-argument form starts from an empty Manuel view
 * list.
 */
package app.ui.systembars

import items.IndexedItems

data class EdgeToEdge(
    val type: IndexedItems
) : BaseStateHolder(type) {

    constructor() : this(Manuel(emptyList()))

    companion object {
        /** The plain bar kind, DefaultList.DEFAULT. */
        @JvmField
        val DEFAULT: DefaultList = DefaultList.DEFAULT
    }

}
