package itemlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row click of a bound-item list. Such lists carry no click callback of their own, so the
 * click is only the analytics event that wraps this listener.
 */
class ItemClickAction(
    val adapter: RecyclerView.Adapter<*>,
    val item: Any?,
    val position: Int,
    val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
