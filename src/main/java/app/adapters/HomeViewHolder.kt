/*
 * Holds the binding for one home row. At creation it passes the row's root view and a lambda to
 * x_2.b0. The lambda forwards the row's item and position to the adapter's listener.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.obverex.photoeditor.apps.databinding.ItemHomeBinding
import com.facebook.internal.x_2

class HomeViewHolder(val adapter: HomeAdapter2, val binding: ItemHomeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        x_2.b0(binding.root, {
            // The position is read each time the lambda runs, not at creation. Rows without a
            // position, such as removed ones, are skipped.
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.listener.invoke(adapter.items[position], position)
            }
        }, null)
    }
}
