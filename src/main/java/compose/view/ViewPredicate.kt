/*
 * With kind 0, asks a FocusableTarget to request focus using id. Any other kind tests whether a
 * View's id equals id.
 */
package compose.view

import android.view.View
import focus.FocusableTarget
import tc.BindingFactory

class ViewPredicate(
    val id: Int,
    val kind: Int
) : BindingFactory {
    override fun invoke(p1: Any?): Any? = if (kind == 0) (p1 as FocusableTarget).requestFocus(id) else (p1 as View).id == id
}
