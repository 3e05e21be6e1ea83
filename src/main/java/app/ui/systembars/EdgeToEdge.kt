package app.ui.systembars

import items.IndexedItems

data class EdgeToEdge(
    val type: IndexedItems
) : BaseStateHolder(type) {

    /**
     * The no-argument form defaults to a Manuel that holds no views.
     */
    constructor() : this(Manuel(emptyList()))

}
