/*
 * State holder that passes its IndexedItems straight to BaseStateHolder.
 */
package app.ui.systembars

import items.IndexedItems

data class Hide(
    val type: IndexedItems
) : BaseStateHolder(type)
