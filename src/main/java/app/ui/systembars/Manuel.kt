/*
 * Views as IndexedItems; the vararg constructor copies arguments into a list.
 */
package app.ui.systembars

import android.view.View
import items.IndexedItems

data class Manuel(
    val views: List<View>
) : IndexedItems(views, 1) {

    constructor(vararg views: View) : this(views.toList())

}
