/*
 * A RecyclerView holder that keeps its item's binding, rooted at binding.root.
 */
package itemlist

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemBinding

class BindingViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
