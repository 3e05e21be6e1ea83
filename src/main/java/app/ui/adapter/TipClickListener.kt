package app.ui.adapter

import android.view.View
import app.adapters.HomeAdapter

/**
 * A tip row's click: the tapped row at [position] expands, and tapping the expanded row collapses
 * it; [adapter]'s extra holds the expanded position. Kind 1 is the tips list.
 */
class TipClickListener(val adapter: HomeAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.extra = if (adapter.extra == position) null else position
        adapter.notifyDataSetChanged()
    }
}
