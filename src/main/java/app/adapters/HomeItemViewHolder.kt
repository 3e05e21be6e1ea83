/*
 * Wires the row's click once, when the holder is created, passing code 7, the holder and its
 * adapter to x_2.b0. Because of this, HomeAdapter's binding sets no click for these rows.
 */
package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.obverex.photoeditor.apps.databinding.ItemHomeBinding
import com.facebook.internal.x_2
import app.paywall.ClickDispatcher

class HomeItemViewHolder(
    adapter: HomeAdapter,
    val binding: ItemHomeBinding
) : RecyclerView.ViewHolder(
    binding.root
) {
    init {
        x_2.b0(binding.root, ClickDispatcher(7, this, adapter), null)
    }
}
